package com.raldanex.sdk.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class Constants {
    public static final String TAG = "RaldanexSdk";

    // Starts above the fixed request codes in the code (100, 9919, 10035, 10036).
    private static final AtomicInteger sReqCode = new AtomicInteger(20000);

    public static int getUniqueReqCode() {
        return sReqCode.incrementAndGet();
    }
}
