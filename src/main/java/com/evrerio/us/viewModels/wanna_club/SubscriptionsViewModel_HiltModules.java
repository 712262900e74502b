/*
 * Hooks SubscriptionsViewModel into Hilt's view-model lookup with two Dagger modules that use the
 * same lazy class key. BindsModule contributes the injected model as a ViewModel, and KeyModule
 * contributes a constant entry to the key set.
 */
package com.evrerio.us.viewModels.wanna_club;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionsViewModel_HiltModules {
  private SubscriptionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key it is stored under is meaningful.
      return true;
    }
  }
}
