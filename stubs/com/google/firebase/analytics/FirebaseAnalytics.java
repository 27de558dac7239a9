// Stand-in for Firebase Analytics: logs events instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static final class Param {
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
    }

    public static final class Event {
        public static final String PURCHASE = "purchase";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only writes the event to the Android log; the real method queues it for upload to Firebase.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("{");
        if (params != null) {
            for (String k : params.keySet()) {
                if (sb.length() > 1) sb.append(", ");
                sb.append(k).append('=').append(params.get(k));
            }
        }
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + (params == null ? "null" : sb.append('}')));
    }
}
