/*
 * Opens the system share flow for a JSON request through a SystemShare helper with no target
 * package, and passes back to it only results that carry the default request code.
 */
package com.raldanex.sdk.impl;

import android.content.Intent;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.SystemShare;

import org.json.JSONException;
import org.json.JSONObject;

// 시스템 공유
public class SystemSdk extends SDKClass {

    SystemShare ss = new SystemShare();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode ==  this.mDefaultRequestCode) {
            ss.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Always returns true; the share outcome arrives later through onActivityResult.
     */
    public boolean share(JSONObject param) throws JSONException {
        ss.detect(getActivity(),param,"",this.mDefaultRequestCode);

        return true;
    }
}
