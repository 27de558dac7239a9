/*
 * Starts Android's send intent for a script's share request and later reports the outcome through
 * the callback and key saved from that request. detect reads the parameters and answers -2 at once
 * when a named package is not installed; otherwise it starts the intent for result. The activity's
 * result must then be passed to onActivityResult, which answers 0 for RESULT_OK and -1 otherwise.
 * Only one callback and key are held, so a second detect before the first result replaces them.
 */
package com.raldanex.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Shares text or an image through Android's send intent, to one app where packageName is given.
 */
public class SystemShare {
    private String mCallback;
    private String mCallbackKey;

    public void detect(Activity activity, JSONObject param, String packageName, int requestCode) {
        mCallbackKey = param.optString("cbkey");
        mCallback = param.optString("callback");
        String title = param.optString("title");
        String content = param.optString("content");
        String url = param.optString("url");
        String pic = param.optString("pic");
        int type = param.optInt("type");

        if (!TextUtils.isEmpty(packageName)) {
            try {
                activity.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Utils.runJsCodeWithCallback(mCallback, mCallbackKey, Utils.getShareCallbackJson(-2));
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Type 2 attaches the file at pic as an image. Any other value, including 0 from a missing
        // type, shares title as subject and content plus url as text; content "Join" with no url
        // gives "Join ", since optString gives "" for a missing key.
        if (type == 2) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pic)));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        }
        if (TextUtils.isEmpty(packageName)) {
            // With no package the user picks an app from a chooser titled by title; with one,
            // setPackage sends the intent only to that app.
            intent = Intent.createChooser(intent, title);
        } else {
            intent.setPackage(packageName);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int code = resultCode == Activity.RESULT_OK ? 0 : -1;
        Utils.runJsCodeWithCallback(mCallback, mCallbackKey, Utils.getShareCallbackJson(code));
    }
}
