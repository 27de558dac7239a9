/*
 * Keeps one registry of SDK instances, keyed by simple class name, which init fills and which both
 * Android's callbacks and the scripts reach. The activity's result, resume and messaging events
 * are fanned out to every registered SDK in registration order. callSdk looks an SDK up by name
 * and invokes one of its methods reflectively with a JSONObject parsed from the script's text.
 * init must run first: until then the map is empty, callbacks reach nobody and callSdk answers "".
 */
package com.raldanex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.raldanex.sdk.impl.CashfreeSdk;
import com.raldanex.sdk.impl.EasebuzzSdk;
import com.raldanex.sdk.impl.FacebookSdk;
import com.raldanex.sdk.impl.GoogleAnalyticsSdk;
import com.raldanex.sdk.impl.GoogleSdk;
import com.raldanex.sdk.impl.PayuEnterpriseSdk;
import com.raldanex.sdk.impl.RazorPaySdk;
import com.raldanex.sdk.impl.SystemSdk;
import com.raldanex.sdk.impl.WhatsappSdk;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the SDKs, hands them Android's callbacks and lets the scripts call them by name.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static final SDKWrapper sInstance = new SDKWrapper();
    /**
     * LinkedHashMap keeps insertion order, so callbacks reach the SDKs in the order of the array
     * in init. The key is the simple class name, such as "GoogleAnalyticsSdk", which is the name
     * scripts pass to callSdk.
     */
    private final Map<String, SDKClass> mSdks = new LinkedHashMap<>();

    public static SDKWrapper getInstance() {
        return sInstance;
    }

    public void init(Activity activity) {
        // Clearing first means a second init, for a new activity, leaves no SDK bound to the
        // earlier one.
        mSdks.clear();
        SDKClass[] sdks = {new FacebookSdk(), new GoogleSdk(), new GoogleAnalyticsSdk(), new RazorPaySdk(),
                new CashfreeSdk(), new EasebuzzSdk(), new PayuEnterpriseSdk(), new SystemSdk(), new WhatsappSdk()};
        for (SDKClass sdk : sdks) {
            sdk.init(activity);
            mSdks.put(sdk.getClass().getSimpleName(), sdk);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : mSdks.values()) sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onResume() {
        for (SDKClass sdk : mSdks.values()) sdk.onResume();
    }

    public void onFcmNewToken(String token) {
        for (SDKClass sdk : mSdks.values()) sdk.onFcmNewToken(token);
    }

    public void onFcmMessage(Map<String, String> data) {
        for (SDKClass sdk : mSdks.values()) sdk.onFcmMessage(data);
    }

    /**
     * The scripts' entry: calls the public method of that SDK that takes a JSONObject. Returns its
     * result as text, "" for void and for anything that fails.
     */
    public static String callSdk(String sdkName, String methodName, String params) {
        try {
            SDKClass sdk = sInstance.mSdks.get(sdkName);
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is exactly JSONObject. An unknown SDK gives a NullPointerException here, an unknown
            // method NoSuchMethodException, and text that is not JSON a JSONException on the next
            // line; each ends in the catch below.
            Method method = sdk.getClass().getMethod(methodName, JSONObject.class);
            Object result = method.invoke(sdk, new JSONObject(params));
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            Log.e(TAG, "callSdk " + sdkName + "." + methodName + " failed", e);
            return "";
        }
    }
}
