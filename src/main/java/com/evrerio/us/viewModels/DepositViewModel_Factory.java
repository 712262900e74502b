/*
 * Makes DepositViewModel objects for Dagger from three stored providers. get() resolves the api,
 * prefs and eventBus providers at call time and sends the values through newInstance, which calls
 * the view model constructor in that same order. create() only calls the constructor. newInstance
 * is the path for callers holding the three dependencies directly.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public DepositViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DepositViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static DepositViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new DepositViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static DepositViewModel newInstance(ApiClient api, PrefsWrapper prefs, EventBus eventBus) {
    return new DepositViewModel(api, prefs, eventBus);
  }
}
