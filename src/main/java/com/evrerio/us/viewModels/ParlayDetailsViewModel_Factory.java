/*
 * Creates parlay details view models from stored providers for the API client, preferences wrapper
 * and event bus. get() resolves the three in that order and hands them to newInstance, which calls
 * the view model constructor. create() is a static form of the constructor.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ParlayDetailsViewModel_Factory implements Factory<ParlayDetailsViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ParlayDetailsViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ParlayDetailsViewModel get() {
    // A new view model is built on every call. The providers' scoping decides whether the same
    // dependency objects appear in successive view models.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static ParlayDetailsViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new ParlayDetailsViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Constructs the view model from dependencies already resolved by the caller, so no providers
   * are used.
   */
  public static ParlayDetailsViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new ParlayDetailsViewModel(api, prefs, eventBus);
  }
}
