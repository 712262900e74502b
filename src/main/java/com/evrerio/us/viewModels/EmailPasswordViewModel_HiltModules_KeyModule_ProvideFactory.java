/*
 * Exposes EmailPasswordViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> whose get()
 * always returns true. create() returns the single instance stored in InstanceHolder, created when
 * that class is first initialized.
 */
package com.evrerio.us.viewModels;

import dagger.internal.Factory;

public final class EmailPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmailPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
