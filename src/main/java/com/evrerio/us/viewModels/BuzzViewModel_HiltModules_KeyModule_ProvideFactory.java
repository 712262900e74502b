/*
 * Turns BuzzViewModel_HiltModules.KeyModule.provide() into a Factory<Boolean> whose get() returns
 * that constant true. Every create() call hands out the same lazily built instance held in
 * InstanceHolder.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class BuzzViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuzzViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuzzViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BuzzViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuzzViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
