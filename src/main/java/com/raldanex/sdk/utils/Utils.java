/*
 * Helpers for the bridge to the game's scripts and for moving data between JSONObject, Map and
 * Bundle. Script calls are built as text from callback, key and JSON data and evaluated through
 * one static Handler on the main looper, so they run after current main-thread work and any delay,
 * never inline.
 */
package com.raldanex.sdk.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runJsCodeWithCallback(String callback, String cbkey, String data) {
        runJsCodeWithCallbackDelayed(callback, cbkey, data, 0);
    }

    /**
     * Calls the script function named callback with cbkey and the JSON text data, on the main
     * thread after delayMs.
     */
    public static void runJsCodeWithCallbackDelayed(String callback, String cbkey, String data, long delayMs) {
        // JSONObject.quote makes the key a string literal while data is spliced in unquoted, so it
        // must already be JSON text: callback onHint, key k1 and data {"code":1} give
        // onHint("k1",{"code":1});.
        final String script = callback + "(" + JSONObject.quote(cbkey) + "," + data + ");";
        sMainHandler.postDelayed(() -> Cocos2dxJavascriptJavaBridge.evalString(script), delayMs);
    }

    public static JSONObject map2json(Map<String, String> map) {
        return new JSONObject(map);
    }

    public static Bundle json2Bundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json == null) return bundle;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Integer is tested before Long and Number, so whole numbers keep their width and
            // others such as 1.5 become doubles; everything else, JSON null included, is stored as
            // its string form.
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Number) bundle.putDouble(key, ((Number) value).doubleValue());
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else bundle.putString(key, String.valueOf(value));
        }
        return bundle;
    }

    public static JSONObject bundle2Json(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        if (bundle == null) return json;
        for (String key : bundle.keySet()) {
            // wrap turns Bundle values into JSON-ready values; a null Bundle gives an empty
            // object.
            json.put(key, JSONObject.wrap(bundle.get(key)));
        }
        return json;
    }

    public static String getShareCallbackJson(int code) {
        return "{\"code\":" + code + "}";
    }
}
