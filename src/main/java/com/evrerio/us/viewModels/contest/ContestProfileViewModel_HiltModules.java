/*
 * Registers ContestProfileViewModel with Hilt's view-model lookup through two Dagger modules, both
 * keyed by that class. BindsModule puts the injected view model into the map as a ViewModel.
 * KeyModule puts the same class key into the key set. Its true value only marks that the key is
 * present.
 */
package com.evrerio.us.viewModels.contest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContestProfileViewModel_HiltModules {
  private ContestProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContestProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContestProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContestProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
