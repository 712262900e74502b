/*
 * Builds PersonalInfoViewModel objects for the Dagger graph from three providers: a network
 * client, a preferences wrapper and an EventBus. The graph calls create once with the providers
 * and then calls get for each request. get pulls one value from each provider and hands them to
 * newInstance, which runs the constructor.
 */
package com.evrerio.us.viewModels;

import com.evrerio.us.core.network.ApiClient;
import com.evrerio.us.core.preferences.PrefsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<PrefsWrapper> prefsProvider;

  private final Provider<EventBus> eventBusProvider;

  public PersonalInfoViewModel_Factory(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order api, prefs,
    // event bus, and a throw from any of them stops construction. Each call builds a new view
    // model.
    return newInstance(apiProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  public static PersonalInfoViewModel_Factory create(Provider<ApiClient> apiProvider,
      Provider<PrefsWrapper> prefsProvider, Provider<EventBus> eventBusProvider) {
    return new PersonalInfoViewModel_Factory(apiProvider, prefsProvider, eventBusProvider);
  }

  public static PersonalInfoViewModel newInstance(ApiClient api, PrefsWrapper prefs,
      EventBus eventBus) {
    return new PersonalInfoViewModel(api, prefs, eventBus);
  }
}
