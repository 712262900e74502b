/*
 * Registers UserProfileViewModel with Hilt through two Dagger modules sharing its class as map
 * key. BindsModule contributes the injected instance to the ViewModel map, and KeyModule
 * contributes true to the key set Hilt uses to know which view model classes it can create.
 */
package com.evrerio.us.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No implementation: Dagger routes the UserProfileViewModel binding into this map as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed true; the class key alone marks the view model as registered.
      return true;
    }
  }
}
