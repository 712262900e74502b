/*
 * Enrolls LocationCheckViewModel in Hilt's view-model lookup through two Dagger modules, each
 * keyed by that class. BindsModule contributes the injected view model to the map as a ViewModel.
 * KeyModule contributes the same class key to the key set, and its true value only signals that
 * the key exists.
 */
package com.evrerio.us.viewModels.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationCheckViewModel_HiltModules {
  private LocationCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationCheckViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationCheckViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
