/*
 * Exposes the free-play key-set entry as a Factory<Boolean>. get() boxes the constant from
 * KeyModule.provide(), and create() returns one shared instance, which needs no state.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class FreePlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreePlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreePlayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built once, lazily
   * and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FreePlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreePlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
