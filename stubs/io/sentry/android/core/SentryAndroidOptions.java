// Stand-in for Sentry's Android options: plain SentryOptions.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
