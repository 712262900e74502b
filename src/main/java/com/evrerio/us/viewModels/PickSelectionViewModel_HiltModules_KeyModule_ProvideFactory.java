/*
 * Presents KeyModule's constant true as a Dagger Factory, using one shared stateless instance.
 * create returns that instance, while get and the static provide both delegate to
 * KeyModule.provide and so yield true on every call.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class PickSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can obtain the value without a factory instance.
   */
  public static boolean provide() {
    return PickSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates INSTANCE on first access from create, and the JVM guarantees that
   * creation happens once.
   */
  private static final class InstanceHolder {
    private static final PickSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
