// Stand-in for Google Sign-In's GoogleSignInAccount: a parcelable signed-in account.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the real account, there is no email, display name or photo.
 */
public class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String idToken;
    private final boolean expired;

    public GoogleSignInAccount(String id, String idToken, boolean expired) {
        this.id = id;
        this.idToken = idToken;
        this.expired = expired;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * A fixed flag here; the real account compares its expiry time with the clock.
     */
    public boolean isExpired() {
        return expired;
    }

    public String zac() {
        JSONObject o = new JSONObject();
        try {
            o.put("id", id);
            o.put("idToken", idToken);
            o.put("expired", expired);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return o.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idToken);
        dest.writeInt(expired ? 1 : 0);
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
