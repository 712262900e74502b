/*
 * Builds the ApiClient binding: get() first obtains a Retrofit instance from the supplied
 * provider, then passes it to AppModule's providesApiClient, so the client is built on whatever
 * Retrofit binding the graph resolves.
 */
package com.evrerio.us.di;

import com.evrerio.us.core.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesApiClientFactory implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesApiClientFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    // Retrofit is fetched on every call; whether the same instance comes back depends on that
    // provider's scope.
    return providesApiClient(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesApiClientFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesApiClientFactory(module, retrofitProvider);
  }

  public static ApiClient providesApiClient(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiClient(retrofit));
  }
}
