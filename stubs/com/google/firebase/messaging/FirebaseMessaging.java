// Stand-in for Firebase Cloud Messaging: hands out one token per install.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static String token;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            // Unlike FCM, no server: one random token per process.
            if (token == null) token = "fcm-" + UUID.randomUUID();
            return Task.forResult(token);
        }
    }
}
