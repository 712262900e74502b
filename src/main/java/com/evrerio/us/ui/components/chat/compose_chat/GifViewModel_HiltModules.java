/*
 * Ties GifViewModel into Hilt's view model lookup. BindsModule puts it into the ViewModel map, and
 * KeyModule puts the same lazy class key into the key set.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GifViewModel_HiltModules {
  private GifViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger supplies the map value from GifViewModel's binding and exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GifViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        GifViewModel gifViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(GifViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key paired with it varies between view models.
      return true;
    }
  }
}
