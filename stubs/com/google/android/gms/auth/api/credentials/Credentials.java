// Stand-in for Google Play services' Credentials: entry point to the credentials client.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public class Credentials {
    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}
