/*
 * Produces SupportChatViewModel objects for Dagger. The three providers are captured at
 * construction, and get reads each one in turn and passes the results to newInstance, which calls
 * the SupportChatViewModel constructor with the arguments in the same order.
 */
package com.evrerio.us.ui.components.chat.compose_chat;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SupportChatViewModel_Factory implements Factory<SupportChatViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public SupportChatViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SupportChatViewModel get() {
    // Each call asks the providers afresh and builds a new view model. Whether api, prefs or
    // eventBus are reused across calls is decided by their bindings, not here.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  /**
   * A new factory is returned each time, wrapping the three providers passed in.
   */
  public static SupportChatViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new SupportChatViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Static helper for callers that already hold the dependencies, so no providers are needed.
   */
  public static SupportChatViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new SupportChatViewModel(api, prefs, eventBus);
  }
}
