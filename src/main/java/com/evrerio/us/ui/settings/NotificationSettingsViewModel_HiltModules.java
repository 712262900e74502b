/*
 * Registers NotificationSettingsViewModel in Hilt's view model maps. BindsModule binds the view
 * model into the @HiltViewModelMap map, and KeyModule puts true into the @HiltViewModelMap.KeySet
 * map, both under the same lazy class key. The outer class only groups the two modules, and its
 * private constructor blocks instances.
 */
package com.evrerio.us.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
