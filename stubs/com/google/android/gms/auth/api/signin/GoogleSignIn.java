// Stand-in for Google Sign-In's GoogleSignIn: signed out unless a test signs an account in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.ACCOUNT";
    static final int SIGN_IN_CANCELLED = 12501;

    private static volatile GoogleSignInAccount testAccount;

    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    static GoogleSignInAccount testAccount() {
        return testAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Returns the test account, ignoring the context; the real method returns the device's last
     * signed-in account.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return testAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Task.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Task.forResult(account);
    }
}
