/*
 * Supplies the Gson converter factory to the dependency graph by handing each request to
 * AppModule's gsonConverterFactory method, keeping no instance of its own.
 */
package com.evrerio.us.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_GsonConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return gsonConverterFactory(module);
  }

  public static AppModule_GsonConverterFactoryFactory create(AppModule module) {
    return new AppModule_GsonConverterFactoryFactory(module);
  }

  /**
   * Throws if the module method returns null, so a null never enters the graph.
   */
  public static GsonConverterFactory gsonConverterFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory());
  }
}
