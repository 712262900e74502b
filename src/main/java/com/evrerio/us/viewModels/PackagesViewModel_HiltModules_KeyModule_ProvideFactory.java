/*
 * Exposes the packages key-set entry as a Factory<Boolean>. get() boxes the constant from
 * KeyModule.provide(), and create() returns one shared instance of this stateless factory.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class PackagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackagesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder is loaded on the first create() call, so the JVM builds INSTANCE exactly once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final PackagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
