/*
 * Declares one method that receives a PlaceParlayActivity instance for injection.
 */
package com.evrerio.us.ui.home;

public interface PlaceParlayActivity_GeneratedInjector {
  void injectPlaceParlayActivity(PlaceParlayActivity placeParlayActivity);
}
