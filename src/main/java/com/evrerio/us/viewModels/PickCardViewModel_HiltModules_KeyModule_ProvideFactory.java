/*
 * Exposes KeyModule's constant true as a Dagger Factory backed by one shared instance. create
 * hands out that instance, and get delegates through the static provide to KeyModule.provide, so
 * the result is always true.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class PickCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first touches this holder, and the JVM performs that
   * initialization a single time.
   */
  private static final class InstanceHolder {
    private static final PickCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
