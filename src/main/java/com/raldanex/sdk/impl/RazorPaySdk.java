/*
 * Starts Razorpay payments by preloading Checkout at init and handing each order to
 * RazorPaySdkActivity, which runs checkout and reports the result itself.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;

import com.raldanex.sdk.SDKClass;
import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

public class RazorPaySdk extends SDKClass {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Preloading uses the application context, while the integration check is given the
        // activity.
        Checkout.preload(getApplicationContext());
        Checkout.sdkCheckIntegration(getActivity());
    }

    private int REQUEST_CODE = 10035;

    /**
     * Passes the whole order JSON as a string extra and always returns true; request code 10035
     * tags the activity result.
     */
    public boolean pay(JSONObject data) throws JSONException {

        final Intent intent = new Intent(getActivity(),RazorPaySdkActivity.class);
        intent.putExtra("data",data.toString());
        getActivity().startActivityForResult(intent,REQUEST_CODE);
        return true;
    }
}
