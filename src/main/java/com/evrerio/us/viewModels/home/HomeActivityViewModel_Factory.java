/*
 * Builds HomeActivityViewModel objects for Dagger from providers of an ApiClient, a PrefsWrapper
 * and an EventBus. create wraps the three providers in a factory. Each get() call reads one value
 * from every provider and forwards them through newInstance to the constructor, in the order api,
 * prefs, eventBus.
 */
package com.evrerio.us.viewModels.home;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public HomeActivityViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * A fresh lookup runs on each provider per call, so sharing of dependencies between view models
   * follows the providers' scoping alone.
   */
  @Override
  public HomeActivityViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static HomeActivityViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new HomeActivityViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static HomeActivityViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new HomeActivityViewModel(api, prefs, eventBus);
  }
}
