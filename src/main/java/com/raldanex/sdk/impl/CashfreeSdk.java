/*
 * Runs a Cashfree payment for an order sent as JSON and returns the outcome to a script callback.
 * pay copies the order into fields and hands the base parameter map, the order token and the stage
 * to CFPaymentService.doPayment. onActivityResult later turns the result extras into a JSON reply
 * with a numeric code. The two methods share state through the callback fields that pay sets, so
 * pay has to run before the result arrives.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cashfree.pg.CFPaymentService;
import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashfreeSdk extends SDKClass {
    final String TAG = CashfreeSdk.class.getSimpleName();
    /**
     * The callback fields are written by pay and read by onActivityResult, so a second pay before
     * the first result comes back makes the first result go to the second callback.
     */
    private String mCallbackKey;
    private String mCallback;

    private String mTitle;
    private String mTxnAmount;
    private String mOrderID,mMID;
    private String mName,mPhone,mEmail,mToken,mCurrency,mNotifyUrl;
    /**
     * Passed unchanged to doPayment as its stage argument.
     */
    private String stage = "PROD";
    enum SeamlessMode {
        CARD, WALLET, NET_BANKING, UPI_COLLECT, PAY_PAL
    }
    /**
     * Picks the branch taken in getSeamlessCheckoutParams; it starts as CARD.
     */
    private SeamlessMode currentMode = SeamlessMode.CARD;

    /**
     * The map is built from the fields that pay fills, so pay must assign them first; any field
     * not yet set becomes a null value in the map.
     */
    private Map<String, String> getInputParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", mMID);
        params.put("orderId", mOrderID);

        // Customer Phone Number
        params.put("customerPhone", mPhone);
        params.put("customerName", mName);
        params.put("orderAmount", mTxnAmount);
        params.put("customerEmail", mEmail);
        params.put("orderNote", mTitle);
        params.put("orderCurrency", mCurrency);
        params.put("notifyUrl", mNotifyUrl);
        return params;
    }
    /**
     * Adds a paymentOption entry chosen by currentMode to the base map; none of the keys added
     * here clash with the base keys, so no order detail is overwritten.
     */
    private Map<String, String> getSeamlessCheckoutParams() {
        Map<String, String> params = getInputParams();
        // PAYMENT OPTION DETAILS
        switch (currentMode){
            case WALLET:
                params.put("paymentOption", "wallet");
                params.put("paymentCode", "4007");

                break;
            case CARD:
                params.put("paymentOption", "card");
                // CARD DETAILS
                params.put("card_number", "VALID_CARD_NUMBER");
                params.put("card_expiryYear", "YYYY");
                params.put("card_expiryMonth", "MM");

                params.put("card_holder", "CARD_HOLDER_NAME");

                params.put("card_cvv", "CVV");
                break;
            case NET_BANKING:
                params.put("paymentOption", "nb");
                params.put("paymentCode", "3333");
                break;
            case UPI_COLLECT:
                params.put("paymentOption", "upi");
                params.put("upi_vpa", "VALID_VPA");
                break;
            case PAY_PAL:
                params.put("paymentOption", "paypal");
                break;
        }
        return params;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "init");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored here after the superclass has handled it.
        switch (requestCode) {
            // Cashfree payment result
            case 9919:
                Log.d(TAG, "onActivityResult");
                JSONObject res = new JSONObject();
                // When data is null, res stays empty and the callback still receives "{}".
                if(data != null) {
                    Bundle bundle = data.getExtras();
                    try {
                        String status = bundle.getString("txStatus");
                        JSONObject jbundle = Utils.bundle2Json(bundle);
                        Log.d(TAG, "resp: " + jbundle.toString());

                        // Status maps to code: "SUCCESS" gives 0, "PENDING" or "FLAGGED" gives 1
                        // with data, "CANCELLED" gives -2, and any other string, for example
                        // "FAILED", gives -1 with "Transaction failure".
                        if(status.equals("CANCELLED")){
                            res.put("code", -2);
                            res.put("err", "Transaction cancelled");
                        }else if(status.equals("SUCCESS")) {
                            res.put("code", 0);
                            res.put("data", jbundle);
                        }else if(status.equals("PENDING") || status.equals("FLAGGED")) {
                            res.put("code", 1);
                            res.put("data", jbundle);
                        }else{
                            res.put("code", -1);
                            res.put("err", "Transaction failure");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "result data is null");
                }
                // The reply reaches the callback 1000 ms after the activity result arrives.
                Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, res.toString(), 1000);
                break;
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    /**
     * Returns true once doPayment returns without throwing, and no callback is sent on that path
     * here. Returns false on a missing order key or a payment start error.
     */
    public boolean pay(JSONObject order) throws JSONException {
        Log.d(TAG, "starting pay");
        try {
            mCallbackKey = order.getString("cbkey");
            mCallback = order.getString("callback");
            mTxnAmount = order.getString("amount");
            mOrderID = order.getString("orderid");
            mMID = order.getString("mid");
            mToken = order.getString("txnToken"); //This is Order Token
            mPhone = order.getString("phone");
            mEmail = order.getString("email");
            mName = order.getString("name");
            mTitle = order.getString("title");
            mNotifyUrl = order.getString("notifyUrl");
            // Currency, background colour and font colour are optional and fall back to INR,
            // #784BD2 and #FFFFFF. Every getString above them throws if its key is absent.
            mCurrency = order.optString("currency", "INR");
            String backgroundColor = order.optString("backcolor", "#784BD2");
            String textColor = order.optString("fontcolor", "#FFFFFF");

            try {

                CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
                cfPaymentService.setOrientation(0);
                // The orientation is set on the shared service instance before doPayment is
                // called.
                cfPaymentService.doPayment(getActivity(), getInputParams(), mToken, stage,
                        backgroundColor, textColor, false);
                Log.d(TAG, "startTransaction");
            } catch(Exception e){
                // A failure to start the payment reports code -1 with the exception message to the
                // callback after 1000 ms.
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

        } catch(JSONException e){
            // A missing required key only shows a toast. The callback may not be set yet, so none
            // is called.
            e.printStackTrace();
            Toast.makeText(getContext(),"Invalid order", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
