/*
 * The launcher activity binds every kit helper and the SDK registry to itself in onCreate, then
 * forwards its lifecycle, result and permission callbacks to them. It also offers static entries
 * that the scripts call for a phone-number hint and an SMS code. Those entries pass on the static
 * activity set in onCreate, so they must not run before it. Answers come back as a Bundle, which
 * toScript turns into JSON and delivers to the named script callback with its key.
 */
package com.torlarex.rummy.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.signlib.CheckVirtual;
import com.raldanex.kit.GetGAID;
import com.raldanex.kit.GooglePlayService;
import com.raldanex.kit.IResp;
import com.raldanex.kit.LocationHelper;
import com.raldanex.kit.PermissionRequest;
import com.raldanex.sdk.SDKWrapper;
import com.raldanex.sdk.utils.Utils;
import com.raldanex.sentry.SentryHelper;

import org.json.JSONException;

/**
 * The launcher activity: sets up the kit and the SDKs and hands them Android's callbacks. The
 * engine, which draws the game here, is the host and not part of this code.
 */
public class AppActivity extends Activity {
    private static AppActivity sActivity = null;

    static {
        // The native library is loaded once, when the class is first initialised, before any
        // onCreate runs.
        System.loadLibrary("antitrace");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        SentryHelper.init(this);
        CheckVirtual.setContext(this);
        PermissionRequest.setActivity(this);
        LocationHelper.setContext(this);
        GooglePlayService.init(this);
        GetGAID.setContext(this);
        SDKWrapper.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same result is offered to all three receivers, so each must ignore request codes
        // that are not its own.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        LocationHelper.onActivityResult(requestCode, resultCode, data);
        GooglePlayService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PermissionRequest receives permission results, and it ignores codes other than its
        // own.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        LocationHelper.onResume();
        GooglePlayService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location and Play services work paused here is started again in onResume.
        LocationHelper.onPause();
        GooglePlayService.onPause(this);
    }

    /**
     * The scripts' entry for the phone number hint.
     */
    public static void requestPhoneHint(String callback, String cbkey) {
        GooglePlayService.requestHint(sActivity, toScript(callback, cbkey));
    }

    /**
     * The scripts' entry for the SMS code: pattern finds the code in the message.
     */
    public static void retrieveSmsCode(String pattern, String callback, String cbkey) {
        GooglePlayService.retrieveSms(sActivity, pattern, toScript(callback, cbkey));
    }

    private static IResp toScript(String callback, String cbkey) {
        return data -> {
            try {
                // A Bundle that cannot become JSON is only printed, so the script then gets no
                // answer for that key.
                Utils.runJsCodeWithCallback(callback, cbkey, Utils.bundle2Json(data).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        };
    }
}
