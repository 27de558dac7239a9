// Stand-in for Google Play services' SmsRetrieverClient: starting always succeeds; the SMS comes as a broadcast.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Task.forResult(null);
    }
}
