/*
 * Gives Dagger the true marker that KeyModule.provide places in the key set for
 * LocationCheckViewModel. create always hands back one shared instance, which the nested holder
 * class builds on first use. get() boxes the result of provide().
 */
package com.evrerio.us.viewModels.home;

import dagger.internal.Factory;

public final class LocationCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationCheckViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocationCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
