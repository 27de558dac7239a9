/*
 * Relays Firebase Cloud Messaging events to the app's SDKWrapper singleton. Each new registration
 * token is passed to onFcmNewToken, and each incoming message with a non-empty data map is passed
 * to onFcmMessage. The two static helpers only return fixed values and take part in neither path.
 */
package com.raldanex.sdk.fcm;

import android.util.Log;

import com.raldanex.sdk.SDKWrapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService  {
    private static final String TAG = "MessagingService";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static String prependGreeting(String name) {
        return "how are you yesterday?" + name;
    }
    public static int getRequestCode() {
        return 143;
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }
    /**
     * The token goes straight to SDKWrapper.getInstance(), so that singleton has to be obtainable
     * whenever Firebase refreshes the token.
     */
    private void sendRegistrationToServer(String token) {
        SDKWrapper.getInstance().onFcmNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A message with an empty data map, such as a notification-only message, is logged by
        // sender and never reaches the SDKWrapper.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            SDKWrapper.getInstance().onFcmMessage(remoteMessage.getData());
        }
    }
}
