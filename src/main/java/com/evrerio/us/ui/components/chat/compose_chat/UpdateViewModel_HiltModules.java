/*
 * Connects UpdateViewModel to Hilt's view model maps. BindsModule puts it into the ViewModel map,
 * and KeyModule puts the same lazy class key into the key set.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger fills this map entry from UpdateViewModel's own binding, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpdateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        UpdateViewModel updateViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UpdateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is stored against the UpdateViewModel class key in the key set.
      return true;
    }
  }
}
