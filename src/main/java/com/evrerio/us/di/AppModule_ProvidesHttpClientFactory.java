/*
 * Provides the OkHttpClient binding: each get() obtains a PrefsWrapper from its provider and
 * passes it to AppModule's providesHttpClient, so the preferences binding must resolve before the
 * client can be built.
 */
package com.evrerio.us.di;

import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<PrefsWrapper> prefsProvider;

  public AppModule_ProvidesHttpClientFactory(AppModule module,
      Provider<PrefsWrapper> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The preferences provider is queried before the module method runs, so an exception there
    // stops client construction.
    return providesHttpClient(module, prefsProvider.get());
  }

  public static AppModule_ProvidesHttpClientFactory create(AppModule module,
      Provider<PrefsWrapper> prefsProvider) {
    return new AppModule_ProvidesHttpClientFactory(module, prefsProvider);
  }

  public static OkHttpClient providesHttpClient(AppModule instance, PrefsWrapper prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClient(prefs));
  }
}
