// Stand-in for Google Play services' phone number hint picker: returns the test number, or 1002 (no number).
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HintPickerActivity extends Activity {
    static final int RESULT_NO_HINTS = 1002;

    private static volatile String testNumber;

    public static void setTestNumber(String number) {
        testNumber = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = testNumber;
        if (number != null) {
            setResult(RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, new Credential(number)));
        } else {
            setResult(RESULT_NO_HINTS);
        }
        finish();
    }
}
