// Stand-in for the Facebook SDK's GameRequestDialog: answers cancel unless a test sets recipients.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestDialog {
    private static List<String> testRecipients;
    private FacebookCallback<Result> callback;

    public static class Result {
        private final List<String> recipients;

        public Result(List<String> recipients) { this.recipients = recipients; }

        public List<String> getRequestRecipients() { return recipients; }
    }

    public GameRequestDialog(Activity activity) {
    }

    public static void setTestRecipients(List<String> recipients) { testRecipients = recipients; }

    public void registerCallback(CallbackManager manager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    /**
     * Shows no dialog and ignores the content; unlike the SDK, it succeeds with the test
     * recipients or else cancels.
     */
    public void show(GameRequestContent content) {
        final FacebookCallback<Result> cb = callback;
        final List<String> recipients = testRecipients;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (recipients != null) cb.onSuccess(new Result(recipients));
                else cb.onCancel();
            }
        });
    }
}
