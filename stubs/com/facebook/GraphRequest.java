// Stand-in for the Facebook SDK's GraphRequest: a friends request answered with the friends a test set.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

public class GraphRequest {
    private static JSONArray testFriends;
    private final GraphJSONArrayCallback callback;
    private Bundle parameters;

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private GraphRequest(GraphJSONArrayCallback callback) { this.callback = callback; }

    public static void setTestFriends(JSONArray friends) { testFriends = friends; }

    /**
     * The token is ignored, and unlike the SDK no Graph API call is made; the friends list comes
     * only from setTestFriends.
     */
    public static GraphRequest newMyFriendsRequest(AccessToken token, GraphJSONArrayCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        final JSONArray friends = testFriends != null ? testFriends : new JSONArray();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onCompleted(friends, new GraphResponse());
            }
        });
    }
}
