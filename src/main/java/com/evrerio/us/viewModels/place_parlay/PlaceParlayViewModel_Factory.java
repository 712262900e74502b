/*
 * Builds PlaceParlayViewModel objects for Dagger from providers of an ApiClient, a PrefsWrapper
 * and an EventBus. create packages the three providers into a factory. Each get() call takes one
 * value from every provider and sends them through newInstance to the constructor, in the order
 * api, prefs, eventBus.
 */
package com.evrerio.us.viewModels.place_parlay;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlaceParlayViewModel_Factory implements Factory<PlaceParlayViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public PlaceParlayViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call queries the providers anew, so any sharing of dependencies between view models comes
   * only from how the providers are scoped.
   */
  @Override
  public PlaceParlayViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static PlaceParlayViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new PlaceParlayViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Builds the view model from dependencies the caller already has, skipping the providers
   * entirely.
   */
  public static PlaceParlayViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new PlaceParlayViewModel(api, prefs, eventBus);
  }
}
