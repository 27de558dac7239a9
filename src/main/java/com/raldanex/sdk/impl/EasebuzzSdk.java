/*
 * Runs an Easebuzz payment: pay reads the order JSON into fields, puts them as extras on an intent
 * for PWECouponsActivity and starts it with request code 100. onActivityResult for that code turns
 * the returned "result" and "payment_response" extras into a JSON reply and sends it to the stored
 * script callback after 1000 ms. pay must run first, because it sets the callback fields that the
 * result handler uses.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Utils;
import com.easebuzz.payment.kit.PWECouponsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EasebuzzSdk extends SDKClass {
    final String TAG = EasebuzzSdk.class.getSimpleName();
    /**
     * These are set by pay and read when the activity result comes back, so only the most recent
     * order's callback is answered.
     */
    private String mCallbackKey;
    private String mCallback;

    private String mTitle;
    private String mTxnAmount;
    private String mOrderID,mMID,mMKEY;
    /**
     * The two notify URLs become the success and failure URLs on the intent.
     */
    private String mName,mPhone,mEmail,mToken,mCurrency,mNotifyUrl, mNotifyUrl2;

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "init");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 is the request code that pay uses in startActivityForResult.
            case 100:
                JSONObject res = new JSONObject();
                if(data != null) {
                    Log.d(TAG, "onActivityResult");
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Only string extras are logged. A value of another type reads as null and
                        // is skipped.
                        for (String key : bundle.keySet()) {
                            String str = bundle.getString(key);
                            if (str != null) {
                                Log.d(TAG, key + " : " + str);
                            }
                        }
                    }

                    String result = data.getStringExtra("result");
                    String payment_response = data.getStringExtra("payment_response");


                    // A null result counts as cancelled, together with the three back-press and
                    // cancel strings.
                    try {
                        // code: 0 success, -1 failure, -2 cancelled
                        if (result == null || result.equals("back_pressed") || result.equals("user_cancelled") || result.equals("bank_back_pressed")) {
                            res.put("code", -2);
                            res.put("err", "Transaction cancelled");
                        } else if(result.equals("payment_successfull")) {
                            // The code is put first, so an unparsable success response still
                            // reports 0, just without data.
                            res.put("code", 0);
                            JSONObject jbundle = new JSONObject(payment_response);
                            res.put("data", jbundle);
                        }else{
                            // The err text comes from error_msg in the response, otherwise the raw
                            // result string. If the response does not parse, res keeps code -1
                            // with no err.
                            res.put("code", -1);
                            JSONObject jbundle = new JSONObject(payment_response);
                            res.put("err", jbundle.optString("error_msg", result));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "result data is null");
                    // With no result intent at all, the reply is code -2 with no err.
                    try {
                        res.put("code", -2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This fires even when data is null; the reply is then cancelled.
                Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, res.toString(), 1000);
                break;
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    /**
     * A missing required key stops here with a toast and false and sends no callback. Otherwise
     * true means only that the activity was started.
     */
    public boolean pay(JSONObject order) throws JSONException {
        Log.d(TAG, "starting pay");
        try {
            mCallbackKey = order.getString("cbkey");
            mCallback = order.getString("callback");
            mTxnAmount = order.getString("amount");
            mOrderID = order.getString("orderid");
            mMKEY = order.getString("mkey");
            mToken = order.getString("txnToken"); //This is Order Token
            mPhone = order.getString("phone");
            mEmail = order.getString("email");
            mName = order.getString("name");
            mTitle = order.getString("title");
            mNotifyUrl = order.getString("notifyUrl");
            mNotifyUrl2 = order.getString("notifyUrl2");
            // Currency is the only optional key and defaults to INR.
            mCurrency = order.optString("currency", "INR");

        } catch(JSONException e){
            e.printStackTrace();
            Toast.makeText(getContext(),"Order Parameters Error", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            //launch PWE flow
            Intent intent = new Intent(getContext(), PWECouponsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // order details
            intent.putExtra("txnid", mOrderID);
            // The amount string is parsed to a double, so "250.50" becomes 250.5. A non-numeric
            // amount throws and is reported by the catch below as code -1.
            intent.putExtra("amount", Double.parseDouble(mTxnAmount));
            intent.putExtra("productinfo", mTitle);
            intent.putExtra("firstname", mName);
            intent.putExtra("email", mEmail);
            intent.putExtra("phone", mPhone);

            // merchant key, callback urls and hash from the order
            intent.putExtra("key", mMKEY);
            intent.putExtra("surl", mNotifyUrl);
            intent.putExtra("furl",mNotifyUrl2);
            // The order's txnToken is sent as the hash extra.
            intent.putExtra("hash",mToken);
            intent.putExtra("pay_mode","production");

            // The request code here must stay 100 to match the case in onActivityResult.
            getActivity().startActivityForResult(intent, 100);

            Log.d(TAG, "startTransaction");
        } catch(Exception e){
            // Any error while building or starting the intent reports code -1 with the exception
            // message after 1000 ms and returns false.
            e.printStackTrace();
            JSONObject errorObj = new JSONObject();
            try {
                errorObj.put("code", -1);
                errorObj.put("err", e.getMessage());
            } catch (JSONException ex) {
                e.printStackTrace();
            }
            Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, errorObj.toString(), 1000);
            return false;
        }
        return true;
    }
}
