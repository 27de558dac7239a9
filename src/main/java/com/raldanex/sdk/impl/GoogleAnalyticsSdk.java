/*
 * Logs Firebase Analytics events and passes FCM push data to a JavaScript callback. init must run
 * first; until then, trackEvent returns false. registerForRemoteNotification stores FCM_CALLBACK
 * and FCM_CBKEY and fetches the current token. onFcmNewToken and onFcmMessage forward data only
 * after both values are set. Replies are tagged with "type": 1 for a new token and 2 for a
 * message, while the reply to the initial token fetch carries no type.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Constants;
import com.raldanex.sdk.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAnalyticsSdk extends SDKClass
{
    final String TAG = GoogleAnalyticsSdk.class.getSimpleName();
    /**
     * Public so the registration target can be read or set directly; both must be non-empty before
     * push events are forwarded.
     */
    public String FCM_CALLBACK = null, FCM_CBKEY = null;

    private FirebaseAnalytics mFirebaseAnalytics = null;

    /**
     * Reads currency, transaction_id and value from "eventValues" and logs them under Firebase's
     * standard parameter names. value arrives as a string and Double.valueOf parses it, so "9.99"
     * becomes 9.99. A missing value reads as "" and throws NumberFormatException, which propagates
     * out of trackEvent.
     */
    private void tracePurchaseEvent(JSONObject json)
    {
        // Send event
        Bundle bundle = new Bundle();

        String event = json.optString("eventName");
        JSONObject values = json.optJSONObject("eventValues");

        String currency = values.optString("currency");
        String transaction_id = values.optString("transaction_id");
        Double value = Double.valueOf(values.optString("value"));

        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transaction_id);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);

        mFirebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void init(Context context)
    {
        super.init(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onFcmMessage(Map<String, String> data)
    {
        // Messages that arrive before registration are dropped without any reply.
        if (!TextUtils.isEmpty(FCM_CALLBACK) && !TextUtils.isEmpty(FCM_CBKEY))
        {
            if (data != null)
            {
                JSONObject json = null;
                try
                {
                    json = Utils.map2json(data);
                    // Type 2 lets the JS side tell a message apart from a token update.
                    json.put("type", 2);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                if (json != null) Utils.runJsCodeWithCallback(FCM_CALLBACK, FCM_CBKEY, json.toString());
            }
        }
    }

    @Override
    public void onFcmNewToken(String token)
    {
        if (!TextUtils.isEmpty(FCM_CALLBACK) && !TextUtils.isEmpty(FCM_CBKEY))
        {
            if (token != null)
            {
                // The sender id is fetched through getAttr with "0" passed as the second argument
                // and is sent together with the token.
                String senderId = getAttr("fcm_sender_id", "0");

                JSONObject json = new JSONObject();
                try
                {
                    json.put("type", 1);
                    json.put("token", token);
                    json.put("senderId", senderId);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                Utils.runJsCodeWithCallback(FCM_CALLBACK, FCM_CBKEY, json.toString());
            }
        }
    }

    /**
     * If "cbkey" or "callback" is missing, it returns without storing anything or fetching a
     * token. The token fetch is asynchronous. A failed fetch is only logged, and the JS callback
     * is never called.
     */
    public void registerForRemoteNotification(JSONObject params) throws JSONException
    {
        String cbkey = null, callback = null;

        try
        {
            cbkey = params.getString("cbkey");
            callback = params.getString("callback");
        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        // Stored in fields so that the later onFcmNewToken and onFcmMessage events reach the same
        // callback.
        FCM_CALLBACK = callback;
        FCM_CBKEY = cbkey;

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>()
        {
            @Override
            public void onComplete(Task<String> task) {
                // Get new FCM registration token
                String token;
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                token = task.getResult();

                String senderId = getAttr("fcm_sender_id", "0");
                Log.d(Constants.TAG, "fcm token:" + token + ", sender id:" + senderId);
                JSONObject json = new JSONObject();
                try {
                    json.put("token", token);
                    json.put("senderId", senderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.runJsCodeWithCallback(FCM_CALLBACK, FCM_CBKEY, json.toString());

            }
        });
    }

    /**
     * Returns false before init. Events without a name are skipped. The standard purchase event
     * goes through tracePurchaseEvent, and any other event is logged with its "eventValues"
     * converted to a Bundle.
     */
    public boolean trackEvent(JSONObject params) throws JSONException
    {
        if (mFirebaseAnalytics == null) return false;

        String event = params.optString("eventName", null);
        JSONObject values = params.optJSONObject("eventValues");

        if (event != null)
        {
            if (event.equals(FirebaseAnalytics.Event.PURCHASE))
                tracePurchaseEvent(params);
            else
                mFirebaseAnalytics.logEvent(event, Utils.json2Bundle(values));
        }
        return true;
    }
}
