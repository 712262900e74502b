/*
 * Creates in-app popup view models. It keeps providers for the API client, preferences wrapper and
 * event bus. get() resolves the three in that order and forwards them to newInstance, which calls
 * the view model constructor. create() wraps the constructor statically.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InAppPopupViewModel_Factory implements Factory<InAppPopupViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public InAppPopupViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InAppPopupViewModel get() {
    // Each call to get() produces a new view model. The providers decide whether the dependency
    // objects are reused between calls.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static InAppPopupViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new InAppPopupViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, for callers that do not go
   * through providers.
   */
  public static InAppPopupViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new InAppPopupViewModel(api, prefs, eventBus);
  }
}
