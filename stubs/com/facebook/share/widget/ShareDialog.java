// Stand-in for the Facebook SDK's ShareDialog: answers cancel unless a test sets another outcome.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public class ShareDialog {
    private static int testOutcome = -1;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    /** 0 = success, -1 = cancel (default), -2 = error. */
    public static void setTestOutcome(int outcome) { testOutcome = outcome; }

    /**
     * Always true here, unlike the SDK, which checks whether the content type can be shown.
     */
    public static boolean canShow(Class<?> contentType) { return true; }

    public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(Object content) {
        final FacebookCallback<Sharer.Result> cb = callback;
        final int outcome = testOutcome;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (outcome == 0) cb.onSuccess(new Sharer.Result());
                else if (outcome == -2) cb.onError(new FacebookException("share failed"));
                else cb.onCancel();
            }
        });
    }
}
