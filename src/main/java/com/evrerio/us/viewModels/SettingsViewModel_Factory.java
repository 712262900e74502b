/*
 * Creates SettingsViewModel objects for Dagger from three providers: ApiClient, PrefsWrapper and
 * EventBus. create wraps the providers in a new factory. Each get reads one value from each
 * provider and passes the three values through newInstance to the constructor, so construction
 * sits in one static method.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public SettingsViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The values are requested left to right (api, prefs, event bus), and a failure in any
    // provider means no view model is returned. Each call yields a new object.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new SettingsViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static SettingsViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    // Static, so code that already holds the dependencies can build a SettingsViewModel without
    // providers.
    return new SettingsViewModel(api, prefs, eventBus);
  }
}
