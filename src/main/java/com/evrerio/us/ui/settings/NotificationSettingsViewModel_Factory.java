/*
 * Supplies NotificationSettingsViewModel objects to Dagger through Factory.get(). The constructor
 * keeps three providers, and get() asks each of them for its current value. It hands the three
 * values to newInstance, which calls the view model constructor with api, prefs and eventBus in
 * that order. create() is a static shortcut to the constructor, and newInstance serves callers
 * that already hold the three objects.
 */
package com.evrerio.us.ui.settings;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public NotificationSettingsViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new NotificationSettingsViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static NotificationSettingsViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new NotificationSettingsViewModel(api, prefs, eventBus);
  }
}
