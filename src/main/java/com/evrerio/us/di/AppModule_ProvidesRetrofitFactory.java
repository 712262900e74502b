/*
 * Builds the Retrofit binding from two inputs, an OkHttpClient and a GsonConverterFactory, each
 * drawn from its own provider and passed to AppModule's providesRetrofit. The ApiClient factory
 * consumes its output, so it links the HTTP setup to the API client.
 */
package com.evrerio.us.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> factoryProvider;

  public AppModule_ProvidesRetrofitFactory(AppModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so on every call the client is resolved before the
    // converter factory.
    return providesRetrofit(module, clientProvider.get(), factoryProvider.get());
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> factoryProvider) {
    return new AppModule_ProvidesRetrofitFactory(module, clientProvider, factoryProvider);
  }

  public static Retrofit providesRetrofit(AppModule instance, OkHttpClient client,
      GsonConverterFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(client, factory));
  }
}
