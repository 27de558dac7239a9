// Stand-in for the Facebook SDK's AppEventsLogger: writes each event to the Android log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent " + name + " " + params);
    }

    public void logEvent(String name, double valueToSum, Bundle params) {
        Log.i(TAG, "logEvent " + name + " " + valueToSum + " " + params);
    }
}
