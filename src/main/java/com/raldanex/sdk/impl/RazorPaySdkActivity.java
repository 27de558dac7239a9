/*
 * Runs one Razorpay checkout in its own Activity and reports the outcome both as the activity
 * result and to the script callback. onCreate reads the order JSON from the data extra and calls
 * pay, which reads the callback fields before opening Checkout. The payment listener methods and
 * sdkError each build a JSON result and end in finishAndResult, which depends on mCallback and
 * mCallbackKey set by pay.
 */
package com.raldanex.sdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.raldanex.sdk.utils.Utils;
import com.razorpay.Checkout;
import com.razorpay.PayloadHelper;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorPaySdkActivity extends Activity implements PaymentResultWithDataListener {

    private final String TAG = RazorPaySdkActivity.class.getSimpleName();
    private String mCallbackKey;
    private String mCallback;
    private String mAmount;
    private String mOrderId;
    private String apiKey;

    /**
     * Sets the result intent, finishes, then schedules the script callback with the same JSON
     * after 1000 ms; code is 0 for success and -1 for errors.
     */
    public final void finishAndResult(int code, String result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("data", result);
        setResult(code, returnIntent);
        finish();

        Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, result,1000);
    }

    @Override
    public void onBackPressed() {

    }

    public final String getTAG() {
        return this.TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.raldanex.sdk.razorpay.R.layout.activity_razor_pay_sdk);
        // A missing extra closes the activity without any script callback, since the callback
        // fields are not yet known.
        String param = getIntent().getStringExtra("data");
        boolean testmode = false;
        Log.e(TAG,"Current pay mode->" +testmode);
        if (param != null){
            pay(param);
        } else {
            Toast.makeText(this, "Razorpay Checkout params can not be empty",Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // The Razorpay error code goes out as err under an overall code of -1.
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            ret.put("err", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG,"onPaymentError " + ret);
        this.finishAndResult(-1, ret.toString());
    }

    @Override
    public void onPaymentSuccess(String id, PaymentData data) {
        // Success nests paymentId, orderId and signature under data, with code 0.
        JSONObject ret = new JSONObject();
        try {
            JSONObject dataParam = new JSONObject();
            dataParam.put("paymentId", data.getPaymentId());
            dataParam.put("orderId", data.getOrderId());
            dataParam.put("signature", data.getSignature());
            ret.put("code", 0);
            ret.put("data",dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG,"onPaymentSuccess " + ret);
        this.finishAndResult(0, ret.toString());
    }

    /**
     * The steps for integrating Razorpay is as follows :
     * <br></br>
     * * Initialize Checkout<br></br>
     * * Set Payment Options<br></br>
     * * Open Checkout
     *
     */

    public final void pay(String param) { 
        try {
            JSONObject params = new JSONObject(param);        	
            Log.d(TAG,"starting pay" + param);

            // These defaults are overwritten below; currency and the three user fields are
            // required, so a missing one aborts with Order Parameters Error.
            int payAmount=0;
            String cardOwner="";
            String cardPhone="";
            String cardEmail = "";
            String cardType="INR"; 


            try {
            	mCallbackKey = params.getString("cbkey");
				mCallback = params.getString("callback");
				mAmount	  = params.getString("amount");
				mOrderId  = params.getString("orderid");
                apiKey = params.getString("merchantKey");
                // callBackUrl is read only to require its presence; its value is discarded.
                params.getString("callBackUrl");
                cardType = params.getString("currency");

                cardOwner= params.getString("userName");
                cardPhone= params.getString("userPhone");
                cardEmail= params.getString("userEmail");

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this,"Order Parameters Error",Toast.LENGTH_SHORT).show();
                sdkError("Order Parameters Error");
                return;
            }
			
		final Checkout localCheckout = new Checkout();
            localCheckout.setKeyID(this.apiKey);

            try {
				// amount must be an integer string such as 49900; a value like 499.00 throws
				// NumberFormatException and is reported through sdkError.
				payAmount = Integer.parseInt(mAmount);

            Log.d(TAG,"this time amount is " + payAmount + ", "+cardOwner + ", " + cardEmail + ", " + cardPhone);
                // The payload carries currency, the integer amount and the order id, plus name,
                // contact and email prefill.
                PayloadHelper payloadHelper = new PayloadHelper(cardType,payAmount,mOrderId);
                payloadHelper.setPrefillName(cardOwner);
                payloadHelper.setPrefillContact(cardPhone);
                payloadHelper.setPrefillEmail(cardEmail);
                localCheckout.open(this, payloadHelper.getJson());
                Log.d(TAG,"payloadHelper->"+payloadHelper.getJson());

            } catch (Exception e) {
                Log.e(TAG, "Error in starting Razorpay Checkout", e);
                String msg = e.getMessage();
                // Falls back to toString when the exception has no message, so err is never null.
                sdkError(msg != null ? msg : e.toString());
            }
        } catch (Throwable th) {
            // Anything else escaping pay is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }


    /**
     * Reports an error with code -1 and the message as err, then finishes through finishAndResult.
     */
    public final void sdkError(String msg) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            ret.put("err", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.finishAndResult(-1, ret.toString());
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

}
