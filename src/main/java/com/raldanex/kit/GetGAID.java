/*
 * Fetches the advertising ID once on a plain background thread and keeps it in static fields for
 * any caller. getID returns "0" until the fetch finishes, and keeps returning it if the fetch
 * fails. Each call to setContext starts a new fetch that overwrites the earlier result.
 */
package com.raldanex.kit;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GetGAID {

    /**
     * volatile so a getID call on another thread sees the value written by the fetch thread.
     */
    private static volatile String mID = "0";
    private static volatile boolean isLimitAdTracking;
    private static Context mContext;
    private static String TAG = "GetGAID";

    public static String getID(){
        return mID;
    }

    /**
     * Returns at once; the result appears in mID some time later.
     */
    public static void setContext(Context ctx){
        mContext = ctx;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    mID = adInfo.getId();
                    isLimitAdTracking = adInfo.isLimitAdTrackingEnabled();
                    Log.w(TAG,"id: " + mID + " lat:" + isLimitAdTracking);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    public static boolean alwaysFalse(String s) {
        return false;
    }

    public static int fixedValueForText(String s) {
        return 3;
    }

    public static int fixedValue() {
        return 184;
    }

    public static int otherFixedValue() {
        return 5202;
    }
}
