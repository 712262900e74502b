/*
 * Supplies Dagger with the true flag that KeyModule.provide adds to the view-model key set for
 * ContestProfileViewModel. create always returns one shared instance, which the nested holder
 * class builds on first use. get() boxes the static provide() result.
 */
package com.evrerio.us.viewModels.contest;

import dagger.internal.Factory;

public final class ContestProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContestProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContestProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContestProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContestProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
