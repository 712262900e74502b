/*
 * Exposes the parlay details key-set entry as a Factory<Boolean>. get() boxes the constant from
 * KeyModule.provide(), and create() returns one shared instance, since the factory keeps no
 * fields.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class ParlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParlayDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call. The JVM thus builds INSTANCE once,
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ParlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
