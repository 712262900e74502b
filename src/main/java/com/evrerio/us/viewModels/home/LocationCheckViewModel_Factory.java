/*
 * Builds LocationCheckViewModel objects for Dagger from an ApiClient, a PrefsWrapper and an
 * EventBus provider. The static create method stores the providers in a new factory. On every
 * get() call, one value is read from each provider and passed via newInstance to the constructor
 * in the order api, prefs, eventBus.
 */
package com.evrerio.us.viewModels.home;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationCheckViewModel_Factory implements Factory<LocationCheckViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public LocationCheckViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Every call re-queries all three providers, so whether instances share dependencies rests only
   * on each provider's scope.
   */
  @Override
  public LocationCheckViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static LocationCheckViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new LocationCheckViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Allows building the view model directly from dependencies already in hand, without consulting
   * the providers.
   */
  public static LocationCheckViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new LocationCheckViewModel(api, prefs, eventBus);
  }
}
