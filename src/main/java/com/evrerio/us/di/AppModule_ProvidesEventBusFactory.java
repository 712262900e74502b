/*
 * Supplies the EventBus to the graph by calling AppModule's providesEventBus on every get(),
 * keeping no instance itself.
 */
package com.evrerio.us.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvidesEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvidesEventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static AppModule_ProvidesEventBusFactory create(AppModule module) {
    return new AppModule_ProvidesEventBusFactory(module);
  }

  public static EventBus providesEventBus(AppModule instance) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesEventBus());
  }
}
