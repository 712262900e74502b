/*
 * Supplies RecoverViewModel to Dagger from providers of an API client, a preferences wrapper and
 * an event bus. The providers are held, not queried, at construction. get() queries all three each
 * time and forwards them to newInstance, which calls the view model's constructor in the same
 * argument order.
 */
package com.evrerio.us.viewModels.sign;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RecoverViewModel_Factory implements Factory<RecoverViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public RecoverViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RecoverViewModel get() {
    // Each call yields a fresh RecoverViewModel; nothing is cached here.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static RecoverViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new RecoverViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static RecoverViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new RecoverViewModel(api, prefs, eventBus);
  }
}
