package com.raldanex.sentry;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.raldanex.sentry";
  @Deprecated
  public static final String APPLICATION_ID = "com.raldanex.sentry";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SENTRY_DSN = "https://YOUR_SENTRY_PUBLIC_KEY@sentry.example/31";
  public static final boolean SENTRY_DEBUG = false;
  public static final Double SENTRY_SAMPLE_RATE = 1.0d;
}
