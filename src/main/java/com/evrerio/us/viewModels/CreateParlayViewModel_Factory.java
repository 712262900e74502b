/*
 * Produces CreateParlayViewModel objects for Dagger. The constructor only stores the api, prefs
 * and eventBus providers, and nothing is resolved until get() runs. get() reads each provider once
 * and passes the values, in that order, to newInstance, which calls the view model constructor.
 * create() is a static alias for the constructor, and newInstance builds a view model from objects
 * the caller already has, with no providers involved.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateParlayViewModel_Factory implements Factory<CreateParlayViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateParlayViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CreateParlayViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static CreateParlayViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new CreateParlayViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static CreateParlayViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new CreateParlayViewModel(api, prefs, eventBus);
  }
}
