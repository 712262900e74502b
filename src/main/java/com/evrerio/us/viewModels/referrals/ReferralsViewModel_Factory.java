/*
 * Creates ReferralsViewModel instances for the Dagger graph from three providers: an API client, a
 * preferences wrapper and an event bus. The constructor only stores the providers. Each get() call
 * asks every provider for a value, in that order, and passes them to newInstance, so each call
 * returns a new view model.
 */
package com.evrerio.us.viewModels.referrals;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReferralsViewModel_Factory implements Factory<ReferralsViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReferralsViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReferralsViewModel get() {
    // Values are resolved on each call, so whether they are shared depends on each provider's own
    // binding.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static ReferralsViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new ReferralsViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static ReferralsViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new ReferralsViewModel(api, prefs, eventBus);
  }
}
