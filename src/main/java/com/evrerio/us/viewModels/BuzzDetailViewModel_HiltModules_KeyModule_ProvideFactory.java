/*
 * Wraps BuzzDetailViewModel_HiltModules.KeyModule.provide() in a Factory<Boolean> whose get()
 * always yields true. create() returns one shared instance from InstanceHolder, built lazily when
 * that holder class is first initialized.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class BuzzDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuzzDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuzzDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BuzzDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuzzDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
