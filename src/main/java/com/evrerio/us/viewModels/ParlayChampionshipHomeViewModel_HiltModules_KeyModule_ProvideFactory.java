/*
 * Exposes the parlay championship home key-set entry as a Factory<Boolean>. get() boxes the
 * constant from KeyModule.provide(), and create() always returns the same shared instance, which
 * holds no state.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class ParlayChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParlayChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParlayChampionshipHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first create() call. INSTANCE is therefore created
   * once, lazily, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final ParlayChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParlayChampionshipHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
