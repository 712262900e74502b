/*
 * Declares one method, injectHomeActivity, which receives a HomeActivity to inject.
 */
package com.evrerio.us.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
