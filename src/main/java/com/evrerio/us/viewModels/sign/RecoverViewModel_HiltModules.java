/*
 * Binds RecoverViewModel into Hilt's view-model map and key set, both keyed lazily by its class.
 * BindsModule maps the injected instance to ViewModel, while KeyModule contributes a constant flag
 * under the same key.
 */
package com.evrerio.us.viewModels.sign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoverViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two nested modules.
   */
  private RecoverViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecoverViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecoverViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecoverViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
