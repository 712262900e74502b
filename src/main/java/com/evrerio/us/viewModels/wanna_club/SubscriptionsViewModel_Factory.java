/*
 * Builds SubscriptionsViewModel for the Dagger graph from three providers, for the API client, the
 * preferences wrapper and the event bus. The constructor and create() just keep the providers.
 * Each get() resolves all three anew and calls newInstance, which constructs the view model
 * directly, so no instance is reused between calls.
 */
package com.evrerio.us.viewModels.wanna_club;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public SubscriptionsViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    // Equivalent to the public constructor; both only store the providers.
    return new SubscriptionsViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static SubscriptionsViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new SubscriptionsViewModel(api, prefs, eventBus);
  }
}
