/*
 * Registers the parlay championship home view model with Hilt's view model lookup under its class
 * key. The bind module maps the key to the injected instance, and the key module adds the same key
 * to the key set.
 */
package com.evrerio.us.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParlayChampionshipHomeViewModel_HiltModules {
  /**
   * Private constructor, so this holder of the two modules is never instantiated.
   */
  private ParlayChampionshipHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParlayChampionshipHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParlayChampionshipHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true marker, since the key set is read only to check which classes are
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ParlayChampionshipHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
