/*
 * Provides Google Sign-In to a JavaScript layer. init builds a client that requests an ID token
 * and the email address. login replies at once for a cached, unexpired account; otherwise it
 * launches the sign-in activity with REQUEST_CODE, and onActivityResult handles that code and
 * replies. A successful reply carries "access_token" (the ID token) and "openid" (the account id).
 * Each login call overwrites the stored callback.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Constants;
import com.raldanex.sdk.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class  GoogleSdk extends SDKClass
{
    final String TAG = "GoogleSdk";
    private boolean isEnabled = true;

    // login
    private String CALLBACK, CALLBACK_KEY;

    /**
     * Static, so it is shared across instances and the most recent init replaces it.
     */
    private static GoogleSignInClient mGoogleSignInClient;
    /**
     * A code unique within the app, so onActivityResult can pick out this sign-in result among
     * other activity results.
     */
    private static int REQUEST_CODE = Constants.getUniqueReqCode();

    /**
     * Sends the ID token and account id to the callback stored by the most recent login call.
     */
    private void onLoginResp(GoogleSignInAccount account)
    {
        Log.d(TAG, account.zac());
        String auth = account.getIdToken();
        String openid = account.getId();
        JSONObject result = new JSONObject();
        try
        {
            result.put("access_token", auth);
            result.put("openid", openid);
            Utils.runJsCodeWithCallback(CALLBACK, CALLBACK_KEY, result.toString());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context c)
    {
        super.init(c);

        // Configure sign-in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(c, gso);
    }

    // LOGIN
    public boolean login(JSONObject params) throws JSONException
    {
        if (!isEnabled) return false;

        // getString throws on a missing key, so the error reaches the caller before any sign-in
        // starts.
        CALLBACK_KEY = params.getString("cbkey");
        CALLBACK = params.getString("callback");

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
        // A cached, unexpired account is answered without showing any UI.
        if (account != null && !account.isExpired()) {
            Log.d(TAG, "get last signed in account");
            onLoginResp(account);
        }
        else
        {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            getActivity().startActivityForResult(signInIntent, REQUEST_CODE);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with any other request code belong to other handlers and are ignored here.
        if (requestCode == REQUEST_CODE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A null or expired account is only logged; the JS side gets no reply in this
                // case.
                if (account == null || account.isExpired()) {
                    Log.w(TAG, "signInResult: null account or expired");
                } else {
                    onLoginResp(account);
                }
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
                e.printStackTrace();

                try
                {
                    // The failure reply carries the API status code, so a code of 10 gives
                    // {"code":-1,"err":"Login failed (10)"}.
                    JSONObject result = new JSONObject();
                    result.put("code", -1);
                    result.put("err", String.format("Login failed (%d)", e.getStatusCode()));
                    Utils.runJsCodeWithCallback(CALLBACK, CALLBACK_KEY, result.toString());
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }
        }
    }
}
