// Stand-in for Razorpay Checkout: the user backs out unless a test set a successful payment.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    private static PaymentData testPayment;
    private String keyId;

    public static void preload(Context context) {
    }

    public static void sdkCheckIntegration(Activity activity) {
    }

    public static void setTestPayment(PaymentData data) {
        testPayment = data;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * No checkout screen opens and options are ignored; the test payment read now picks success or
     * cancel.
     */
    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final PaymentData data = testPayment;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data != null) {
                listener.onPaymentSuccess(data.getPaymentId(), data);
            } else {
                listener.onPaymentError(0, "Payment cancelled", new PaymentData(null, null, null));
            }
        });
    }
}
