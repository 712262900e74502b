/*
 * Presents DepositViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> returning true.
 * create() gives out one shared instance that InstanceHolder builds on its first use.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class DepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DepositViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
