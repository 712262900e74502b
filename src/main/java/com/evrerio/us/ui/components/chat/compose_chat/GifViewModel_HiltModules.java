package com.evrerio.us.ui.components.chat.compose_chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GifViewModel_HiltModules {
  private GifViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(GifViewModel.class)
    public abstract ViewModel binds(
        GifViewModel gifViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(GifViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
