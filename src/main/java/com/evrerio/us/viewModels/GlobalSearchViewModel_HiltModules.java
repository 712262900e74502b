/*
 * Registers the global search view model with Hilt's view model lookup under its class key. The
 * bind module maps the key to the injected instance, and the key module lists the key in the key
 * set.
 */
package com.evrerio.us.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlobalSearchViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private GlobalSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlobalSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GlobalSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here, so the boolean is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GlobalSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
