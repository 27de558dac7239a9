package com.raldanex.sdk.facebook;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");

    @Deprecated
    public static final String APPLICATION_ID = "com.raldanex.sdk.facebook";

    public static final String LIBRARY_PACKAGE_NAME = "com.raldanex.sdk.facebook";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "wowrummy221230";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
