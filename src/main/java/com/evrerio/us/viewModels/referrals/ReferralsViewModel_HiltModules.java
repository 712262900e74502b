/*
 * Registers ReferralsViewModel in Hilt's view-model maps through two Dagger modules that share one
 * lazy class key. BindsModule exposes the injected model as a plain ViewModel entry, and KeyModule
 * adds the same key to the key set.
 */
package com.evrerio.us.viewModels.referrals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferralsViewModel_HiltModules {
  private ReferralsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReferralsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferralsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReferralsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value carries no data; the entry exists for its map key.
      return true;
    }
  }
}
