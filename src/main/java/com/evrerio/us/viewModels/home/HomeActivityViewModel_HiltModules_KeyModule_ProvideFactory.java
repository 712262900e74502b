/*
 * Hands Dagger the true marker that KeyModule.provide contributes to the key set for
 * HomeActivityViewModel. create returns a single shared instance, which the nested holder class
 * creates on first access. get() boxes the static provide() result.
 */
package com.evrerio.us.viewModels.home;

import dagger.internal.Factory;

public final class HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
