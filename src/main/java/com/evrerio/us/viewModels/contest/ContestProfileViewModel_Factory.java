/*
 * Builds ContestProfileViewModel objects for Dagger from three providers, one each for an
 * ApiClient, a PrefsWrapper and an EventBus. The static create method wraps the providers in a
 * factory. On each call, get() pulls one value from every provider and hands them to newInstance,
 * which passes them to the constructor in the order api, prefs, eventBus.
 */
package com.evrerio.us.viewModels.contest;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContestProfileViewModel_Factory implements Factory<ContestProfileViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ContestProfileViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share a dependency depends
   * only on how that provider is scoped.
   */
  @Override
  public ContestProfileViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static ContestProfileViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new ContestProfileViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through the providers.
   */
  public static ContestProfileViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new ContestProfileViewModel(api, prefs, eventBus);
  }
}
