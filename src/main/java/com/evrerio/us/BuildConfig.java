package com.evrerio.us;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrerio.us.debug";
  public static final String BUILD_TYPE = "StageAppRelease";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "2.6.1";
  public static final String AUTO_UPDATE_PATH = "https://stage.example/download/app.apk";
}
