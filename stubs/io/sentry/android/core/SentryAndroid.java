// Stand-in for Sentry's Android entry point: configures options and hands them to the real Sentry.init.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;

public final class SentryAndroid {
    private static Sentry.OptionsConfiguration<SentryAndroidOptions> testConfiguration;

    public static void setTestConfiguration(Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        testConfiguration = configuration;
    }

    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        if (testConfiguration != null) testConfiguration.configure(options);
        Sentry.init(options);
    }
}
