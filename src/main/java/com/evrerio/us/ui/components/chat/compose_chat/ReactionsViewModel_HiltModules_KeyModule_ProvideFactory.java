/*
 * Supplies the ReactionsViewModel key-set value to Dagger. The get and provide methods both return
 * KeyModule.provide's true, and create hands back a single instance kept in a holder class.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import dagger.internal.Factory;

public final class ReactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReactionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder defers creating INSTANCE until create first runs, and class initialization
   * makes that step happen once.
   */
  private static final class InstanceHolder {
    private static final ReactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
