/*
 * Builds GifViewModel objects for Dagger from three stored providers. The get method reads the
 * api, prefs and eventBus providers on each call and hands the values to the static newInstance,
 * which runs the constructor with them.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GifViewModel_Factory implements Factory<GifViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public GifViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GifViewModel get() {
    // Nothing is cached here, so each call reads the providers again and builds a new
    // GifViewModel.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  /**
   * Each call returns a new factory; the static newInstance below needs no factory at all.
   */
  public static GifViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new GifViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static GifViewModel newInstance(ApiClient api, PrefsWrapper prefs, EventBus eventBus) {
    return new GifViewModel(api, prefs, eventBus);
  }
}
