/*
 * Declares one method that receives a PersonalInformationActivity instance for injection.
 */
package com.evrerio.us.ui.home;

public interface PersonalInformationActivity_GeneratedInjector {
  void injectPersonalInformationActivity(PersonalInformationActivity personalInformationActivity);
}
