package com.fenlenia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlenia";
  public static final String BUILD_TYPE = "release";
  public static final String API_BASE_URL = "https://api.shop.example/v1/";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.1";
}
