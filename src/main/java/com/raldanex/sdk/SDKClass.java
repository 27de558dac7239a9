package com.raldanex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldanex.sdk.utils.Constants;

import java.util.Map;

/**
 * Base of the SDKs that SDKWrapper creates. Keeps the activity handed to init and gives each SDK a
 * request code of its own.
 */
public class SDKClass {
    private Context mContext = null;
    protected int mDefaultRequestCode = Constants.getUniqueReqCode();

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return (Activity) mContext;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    /**
     * The app's string resource of that name, or def where there is none.
     */
    public String getAttr(String name, String def) {
        int id = mContext.getResources().getIdentifier(name, "string", mContext.getPackageName());
        return id == 0 ? def : mContext.getString(id);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onFcmMessage(Map<String, String> data) {
    }

    public void onFcmNewToken(String token) {
    }
}
