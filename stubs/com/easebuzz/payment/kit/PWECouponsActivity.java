// Stand-in for Easebuzz's checkout screen: returns at once as cancelled unless a test set a result.
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PWECouponsActivity extends Activity {
    private static String testResult;
    private static String testErrorMsg;

    public static void setTestResult(String result, String errorMsg) {
        testResult = result;
        testErrorMsg = errorMsg;
    }

    /**
     * No payment page is shown, and the response holds only txnid and error_msg, unlike the real
     * checkout's full transaction response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = testResult != null ? testResult : "user_cancelled";
        JSONObject response = new JSONObject();
        try {
            response.put("txnid", getIntent().getStringExtra("txnid"));
            response.put("error_msg", testResult != null ? testErrorMsg : "User cancelled");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent out = new Intent();
        out.putExtra("result", result);
        out.putExtra("payment_response", response.toString());
        setResult("user_cancelled".equals(result) ? RESULT_CANCELED : RESULT_OK, out);
        finish();
    }
}
