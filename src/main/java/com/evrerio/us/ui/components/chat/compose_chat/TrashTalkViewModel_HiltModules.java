/*
 * Hooks TrashTalkViewModel into Hilt. BindsModule contributes it to the ViewModel map, and
 * KeyModule contributes the matching lazy class key to the key set.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrashTalkViewModel_HiltModules {
  private TrashTalkViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract binding: Dagger takes TrashTalkViewModel's binding and stores it in the map as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TrashTalkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        TrashTalkViewModel trashTalkViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(TrashTalkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This always returns true; the entry is distinguished by the TrashTalkViewModel class key,
      // not by this value.
      return true;
    }
  }
}
