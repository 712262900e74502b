/*
 * Factory form of RecoverViewModel's key-set entry: get() and provide() both return
 * KeyModule.provide(), and create() hands out a single instance that the nested holder class
 * builds when first touched.
 */
package com.evrerio.us.viewModels.sign;

import dagger.internal.Factory;

public final class RecoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoverViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
