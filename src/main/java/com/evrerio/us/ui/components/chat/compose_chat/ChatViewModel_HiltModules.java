/*
 * Registers ChatViewModel with Hilt's view model maps. BindsModule adds the ChatViewModel to the
 * map of ViewModel bindings, and KeyModule adds the same lazy class key to the key set.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This abstract method has no body. Dagger fills the map entry from ChatViewModel's own
     * binding, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        ChatViewModel chatViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; the class key is the part this entry adds to the key set.
      return true;
    }
  }
}
