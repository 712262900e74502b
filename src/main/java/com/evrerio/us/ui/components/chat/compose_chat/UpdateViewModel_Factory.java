/*
 * Builds UpdateViewModel objects for Dagger. The three providers are held from construction, get
 * reads them on each call, and newInstance forwards the api, prefs and eventBus values to the
 * UpdateViewModel constructor.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public UpdateViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Each get call queries the providers again and builds a new UpdateViewModel, so no view model
    // is reused between calls.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new UpdateViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Used when the caller already has all three dependencies, without going through the providers.
   */
  public static UpdateViewModel newInstance(ApiClient api, PrefsWrapper prefs, EventBus eventBus) {
    return new UpdateViewModel(api, prefs, eventBus);
  }
}
