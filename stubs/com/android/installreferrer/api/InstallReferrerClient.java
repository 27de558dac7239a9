// Stand-in for Play Install Referrer's InstallReferrerClient: no store (SERVICE_UNAVAILABLE) unless a test set details.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    private static volatile ReferrerDetails testDetails;

    private ReferrerDetails details;

    public static void setTestDetails(ReferrerDetails d) {
        testDetails = d;
    }

    private InstallReferrerClient() {
    }

    /**
     * The context is ignored here, while the real builder keeps it to bind to the Play Store's
     * referrer service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        final ReferrerDetails d = testDetails;
        new Handler(Looper.getMainLooper()).post(() -> {
            details = d;
            listener.onInstallReferrerSetupFinished(d != null
                    ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (details == null) {
            throw new RemoteException("not connected");
        }
        return details;
    }

    public void endConnection() {
        details = null;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }
}
