/*
 * Dagger factory for the SupportChatViewModel key-set entry. Its get and provide methods return
 * KeyModule.provide's true, and create reuses one instance held in a holder class.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import dagger.internal.Factory;

public final class SupportChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is not initialized until create first touches it, and the JVM builds INSTANCE
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final SupportChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
