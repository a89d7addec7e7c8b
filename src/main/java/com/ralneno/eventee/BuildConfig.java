package com.ralneno.eventee;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.conferenceapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "business";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.6";
  public static final String BECON_TEMP_URL = "https://PROJECT_ID.mockapi.io/api/";
  public static final boolean IS_BUSINESS = true;
  public static final boolean IS_ENTERPRISE = false;
  public static final boolean IS_PRODUCTION = true;
}
