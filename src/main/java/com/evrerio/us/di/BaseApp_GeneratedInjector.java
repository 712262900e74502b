package com.evrerio.us.di;

/**
 * SingletonC implements this, so the application is injected from the singleton component.
 */
public interface BaseApp_GeneratedInjector {
  /**
   * Injects dependencies into the application.
   */
  void injectBaseApp(BaseApp baseApp);

}
