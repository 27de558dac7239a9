// Stand-in for the Facebook SDK's AccessToken: a token, its user id and an expired flag.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final boolean expired;

    public AccessToken(String token, String userId, boolean expired) {
        this.token = token;
        this.userId = userId;
        this.expired = expired;
    }

    public static AccessToken getCurrentAccessToken() { return current; }

    /** Also the test setter. */
    public static void setCurrentAccessToken(AccessToken token) { current = token; }

    public String getToken() { return token; }

    public String getUserId() { return userId; }

    public boolean isExpired() { return expired; }
}
