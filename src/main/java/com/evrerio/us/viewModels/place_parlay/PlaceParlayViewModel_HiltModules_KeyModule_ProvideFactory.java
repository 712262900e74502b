/*
 * Provides Dagger with the true flag that KeyModule.provide adds to the key set for
 * PlaceParlayViewModel. create returns one shared instance, which the nested holder class builds
 * on first access. get() boxes the static provide() value.
 */
package com.evrerio.us.viewModels.place_parlay;

import dagger.internal.Factory;

public final class PlaceParlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaceParlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaceParlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PlaceParlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceParlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
