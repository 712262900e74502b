package com.evrerio.us.core;

public final class BuildConfig {
  public static final Boolean debug = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "StageAppRelease";
  public static final String LIBRARY_PACKAGE_NAME = "com.evrerio.us.core";
  public static final String API_URL = "https://api.service.example/api/v2/";
  public static final boolean DEBUG = false;
}
