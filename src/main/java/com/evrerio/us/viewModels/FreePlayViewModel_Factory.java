/*
 * Builds FreePlayViewModel objects on request from Dagger. The constructor stores the api, prefs
 * and eventBus providers, and get() resolves all three on each call. get() hands the values to
 * newInstance, which passes them in that order to the view model constructor. create() is a static
 * wrapper around the constructor. newInstance lets a caller with the three objects build the view
 * model without providers.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FreePlayViewModel_Factory implements Factory<FreePlayViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public FreePlayViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FreePlayViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static FreePlayViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new FreePlayViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static FreePlayViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new FreePlayViewModel(api, prefs, eventBus);
  }
}
