/*
 * Starts error reporting and forwards exceptions only after a successful start. init returns at
 * once when the DSN is empty, and captureException does nothing until init has set IS_INIT.
 */
package com.raldanex.sentry;

import android.content.Context;
import android.text.TextUtils;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;

public class SentryHelper {
    /**
     * Set only after SentryAndroid.init returns without throwing, so a failed or skipped init
     * leaves captureException inert.
     */
    private static boolean IS_INIT = false;

    public static void init(Context context) {
        if (TextUtils.isEmpty(BuildConfig.SENTRY_DSN)) {
            return;
        }
        try {
            SentryAndroid.init(context, options -> {
                options.setDsn(BuildConfig.SENTRY_DSN);
                options.setSampleRate(BuildConfig.SENTRY_SAMPLE_RATE);
                options.setDebug(BuildConfig.SENTRY_DEBUG);

                // Returning null drops DEBUG-level events before sending; events at every other
                // level pass through unchanged.
                options.setBeforeSend((event, hint) -> {
                    if (SentryLevel.DEBUG.equals(event.getLevel())) {
                        return null; // Don't send Debug events to Sentry
                    }
                    return event;
                });
            });

            IS_INIT = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void captureException(Throwable throwable) {
        if (!IS_INIT) {
            return;
        }
        Sentry.captureException(throwable);
    }
}
