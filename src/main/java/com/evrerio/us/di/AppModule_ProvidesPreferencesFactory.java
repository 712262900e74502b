/*
 * Provides the PrefsWrapper binding by taking a Context from its provider and passing it to
 * AppModule's providesPreferences. The OkHttpClient factory takes this wrapper as its input, which
 * puts it at the start of the network chain.
 */
package com.evrerio.us.di;

import android.content.Context;

import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPreferencesFactory implements Factory<PrefsWrapper> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvidesPreferencesFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PrefsWrapper get() {
    return providesPreferences(module, appProvider.get());
  }

  public static AppModule_ProvidesPreferencesFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvidesPreferencesFactory(module, appProvider);
  }

  public static PrefsWrapper providesPreferences(AppModule instance, Context app) {
    // Rejects a null result with an exception, so dependents never receive a missing wrapper.
    return Preconditions.checkNotNullFromProvides(instance.providesPreferences(app));
  }
}
