/*
 * Exposes the in-app popup key-set entry as a Factory<Boolean>. get() boxes the constant from
 * KeyModule.provide(), and create() returns a single shared instance, because the factory holds no
 * state.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class InAppPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InAppPopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InAppPopupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is initialized only when create() first touches it. The JVM therefore builds
   * INSTANCE exactly once, lazily and without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final InAppPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppPopupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
