package com.raldanex.kit;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.raldanex.sdk.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for permissions on the start's activity and answers one IPermissionResp.
 */
public class PermissionRequest {
    private static final int REQUEST_CODE = Constants.getUniqueReqCode();
    private static Activity sActivity = null;
    private static IPermissionResp sResp = null;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static void requestPermission(String[] permissions, IPermissionResp resp) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (sActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            resp.onPermissionsGranted();
            return;
        }
        sResp = resp;
        sActivity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays mean the request was interrupted (e.g. asked again while Android's dialog
        // was open): a cancellation, not a grant; the pending request still gets its answer.
        if (requestCode != REQUEST_CODE || sResp == null || permissions.length == 0) {
            return;
        }
        IPermissionResp resp = sResp;
        sResp = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            resp.onPermissionsGranted();
        } else {
            resp.onPermissionsDenied(denied.toArray(new String[0]));
        }
    }
}
