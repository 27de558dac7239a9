// Stand-in for Cashfree's payment screen: returns at once as cancelled unless a test set a status.
package com.cashfree.pg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CFPaymentActivity extends Activity {
    private static String testStatus;

    public static void setTestStatus(String status) {
        testStatus = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent out = new Intent();
        out.putExtra("txStatus", testStatus != null ? testStatus : "CANCELLED");
        out.putExtra("orderId", in.getStringExtra("orderId"));
        out.putExtra("orderAmount", in.getStringExtra("orderAmount"));
        setResult(RESULT_OK, out);
        finish();
    }
}
