// Stand-in for Cashfree's payment service: opens the stand-in payment screen.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class CFPaymentService {
    private static final CFPaymentService instance = new CFPaymentService();
    private int orientation;

    public static CFPaymentService getCFPaymentServiceInstance() {
        return instance;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Ignores token, stage, colours and hideOrderId, which the real service uses; only orderId and
     * orderAmount reach the screen.
     */
    public void doPayment(Activity activity, Map<String, String> params, String token, String stage,
                          String color1, String color2, boolean hideOrderId) {
        Intent intent = new Intent(activity, CFPaymentActivity.class);
        intent.putExtra("orderId", params.get("orderId"));
        intent.putExtra("orderAmount", params.get("orderAmount"));
        activity.startActivityForResult(intent, 9919);
    }
}
