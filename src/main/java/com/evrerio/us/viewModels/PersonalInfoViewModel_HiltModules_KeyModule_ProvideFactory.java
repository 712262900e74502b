/*
 * Wraps KeyModule's constant true in a Dagger Factory and shares one stateless instance of it.
 * create returns that shared instance, while get and the static provide both forward to
 * KeyModule.provide, so every call yields true.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create is first called, and the JVM runs that class
   * initialization once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
