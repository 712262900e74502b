/*
 * Adapts CreateParlayViewModel_HiltModules.KeyModule.provide() to Factory<Boolean>, so get() boxes
 * the fixed true it returns. create() reuses a single instance that InstanceHolder creates on
 * first access.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class CreateParlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateParlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateParlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateParlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateParlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
