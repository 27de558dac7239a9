// Stand-in for PayU CheckoutPro: asks for the payment hash, then reports failure unless a test set success.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.factory.a_2;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PayUCheckoutPro {
    private static boolean testSuccess;

    public static void setTestSuccess(boolean success) {
        testSuccess = success;
    }

    /**
     * Unlike CheckoutPro, no payment screen opens: once the app returns hashes, the result is
     * success or failure by testSuccess, read at that time, never cancel or error.
     */
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        a_2 factory = new a_2(params);
        factory.b = params.getKey() + "|" + params.getTransactionId() + "|" + params.getAmount() + "|"
                + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail();
        final HashMap<String, String> hashRequest = factory.a("payment_hash");
        final PayUHashGenerationListener hashListener = hashes -> main.post(() -> {
            boolean ok = testSuccess;
            JSONObject payu = new JSONObject();
            try {
                payu.put("status", ok ? "success" : "failure");
                payu.put("txnid", params.getTransactionId());
                payu.put("amount", params.getAmount());
                payu.put("hash", hashes == null ? null : new JSONObject(hashes));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            HashMap<String, Object> response = new HashMap<>();
            response.put("payuResponse", payu.toString());
            response.put("merchantResponse", payu.toString());
            if (ok) listener.onPaymentSuccess(response);
            else listener.onPaymentFailure(response);
        });
        main.post(() -> listener.generateHash(hashRequest, hashListener));
    }
}
