/*
 * Creates EmailPasswordViewModel objects for Dagger. The three providers are held from
 * construction onward, and get() asks each for a value every time it runs. It then passes api,
 * prefs and eventBus, in that order, to newInstance, which calls the view model constructor. The
 * static create() simply wraps the constructor. newInstance accepts ready objects for callers that
 * do not go through providers.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EmailPasswordViewModel_Factory implements Factory<EmailPasswordViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public EmailPasswordViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EmailPasswordViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static EmailPasswordViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new EmailPasswordViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static EmailPasswordViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new EmailPasswordViewModel(api, prefs, eventBus);
  }
}
