/*
 * Registers PlaceParlayViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * its class. BindsModule puts the injected view model into the map as a ViewModel. KeyModule puts
 * the class key into the key set, where true serves only as a presence marker.
 */
package com.evrerio.us.viewModels.place_parlay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaceParlayViewModel_HiltModules {
  private PlaceParlayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaceParlayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlaceParlayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaceParlayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
