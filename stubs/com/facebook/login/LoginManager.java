// Stand-in for the Facebook SDK's LoginManager: a login succeeds only with a token a test set, else it is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken testToken;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() { return INSTANCE; }

    public static void setTestToken(AccessToken token) { testToken = token; }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }

    /**
     * Shows no login screen and ignores the permissions; unlike the SDK, it succeeds only with the
     * test token and otherwise reports a cancel.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final AccessToken token = testToken;
        final FacebookCallback<LoginResult> cb = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    AccessToken.setCurrentAccessToken(token);
                    if (cb != null) cb.onSuccess(new LoginResult(token));
                } else if (cb != null) {
                    cb.onCancel();
                }
            }
        });
    }
}
