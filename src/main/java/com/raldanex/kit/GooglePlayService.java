/*
 * Static helpers around Google Play services that keep all their state in static fields, so there
 * is one pending request of each kind per process. init must run first: it opens the private
 * preferences that getGAID and getInstallReferrer read from, and it fetches the advertising ID and
 * the install referrer in the background and stores them there. requestHint only completes when
 * the host activity forwards its onActivityResult here. retrieveSms registers mSmsReceiver, which
 * reports the extracted code and then unregisters itself. Results reach callers as Bundles holding
 * an int "code" plus a "data" or "err" string.
 */
package com.raldanex.kit;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.raldanex.sdk.utils.Constants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayService {

    private static String TAG = "GooglePlayService";
    /**
     * Both request codes are drawn once, when the class loads; onActivityResult recognises the
     * phone-number picker result only by comparing against the second one.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = Constants.getUniqueReqCode();
    private static final int PLAY_SERVICES_PHONE_NUMBER_REQUEST = Constants.getUniqueReqCode();

    /**
     * Each slot holds one pending callback; a second request before the first completes overwrites
     * it, and the earlier caller is never answered.
     */
    private static IResp mRespPhoneNumber = null;
    private static IResp mRespSms = null;
    private static String mPatternSms = null;

    private static InstallReferrerClient mReferrerClient = null;
    private static SharedPreferences mPreferences = null;

    public static String PREF_NAME_GMS = "gms_prefs";
    public static String PREF_KEY_GMS_GAID = "gaid";
    public static String PREF_KEY_GMS_REFERRER_URI = "referred_uri";
    public static String PREF_KEY_GMS_REFERRER_CLICK_TIME = "referred_click_time";
    public static String PREF_KEY_GMS_REFERRER_INSTALL_TIME = "referred_install_time";

    /**
     * Returns "0" both before init has run and before the background fetch has stored an ID.
     */
    public static String getGAID() {
        if (mPreferences == null) {
            return "0";
        }
        return mPreferences.getString(PREF_KEY_GMS_GAID, "0");
    }

    /**
     * Builds a JSON object with the three referrer keys, each value a string that is empty when
     * not yet stored; the click and install times are whole seconds written as text. Before init
     * it returns an empty string rather than "{}".
     */
    public static String getInstallReferrer() {
        if (mPreferences == null) {
            return "";
        }
        JSONObject r = new JSONObject();
        try {
            r.put(PREF_KEY_GMS_REFERRER_URI, mPreferences.getString(PREF_KEY_GMS_REFERRER_URI, ""));
            r.put(PREF_KEY_GMS_REFERRER_CLICK_TIME, mPreferences.getString(PREF_KEY_GMS_REFERRER_CLICK_TIME, ""));
            r.put(PREF_KEY_GMS_REFERRER_INSTALL_TIME, mPreferences.getString(PREF_KEY_GMS_REFERRER_INSTALL_TIME, ""));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return r.toString();
    }

    public static void init(Activity context) {
        // Opened before the availability check so the getters still work, with their fallbacks, on
        // devices without Play services.
        mPreferences = context.getSharedPreferences(PREF_NAME_GMS, Context.MODE_PRIVATE);
        if (!isAvailable(context)) {
            return;
        }

        String gaid = mPreferences.getString(PREF_KEY_GMS_GAID, null);
        // The ID is fetched only when none is stored; once saved it is never refreshed by this
        // code.
        if (TextUtils.isEmpty(gaid)) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        String id = adInfo.getId();
                        boolean lat = adInfo.isLimitAdTrackingEnabled();
                        SharedPreferences.Editor editor = mPreferences.edit();
                        editor.putString(PREF_KEY_GMS_GAID, id);
                        // commit writes synchronously, which is acceptable because this runs off
                        // the main thread.
                        editor.commit();
                        Log.d(TAG, "GAID: " + id + " isLimitAdTracking:" + lat);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Priority 9 is one step below Thread.MAX_PRIORITY.
            t.setPriority(9);
            t.start();
        }

        String referrer = mPreferences.getString(PREF_KEY_GMS_REFERRER_URI, null);
        // The referrer is requested only when none is stored and no client exists yet.
        // mReferrerClient is never reset, so within one process the request is made at most once,
        // even if it failed.
        if (!TextUtils.isEmpty(referrer)) {
            // do nothing
        } else if (mReferrerClient == null) {
            mReferrerClient = InstallReferrerClient.newBuilder(context).build();
            mReferrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.d(TAG, "onInstallReferrerSetupFinished: FEATURE_NOT_SUPPORTED");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Log.d(TAG, "onInstallReferrerSetupFinished: SERVICE_UNAVAILABLE");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                ReferrerDetails referrerDetails = mReferrerClient.getInstallReferrer();
                                // Install referrer source
                                String referrerUrl = referrerDetails.getInstallReferrer();
                                // Referrer click
                                long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                                // App's install begin
                                long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
                                SharedPreferences.Editor editor = mPreferences.edit();
                                editor.putString(PREF_KEY_GMS_REFERRER_URI, referrerUrl);
                                editor.putString(PREF_KEY_GMS_REFERRER_CLICK_TIME, String.valueOf(referrerClickTime));
                                editor.putString(PREF_KEY_GMS_REFERRER_INSTALL_TIME, String.valueOf(appInstallTime));
                                editor.commit();
                                Log.d(TAG, "referred_uri: " + referrerUrl + " click_time:" + referrerClickTime + " install_time:" + appInstallTime);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                    // The connection is closed after every response code, so each client serves a
                    // single query.
                    mReferrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    Log.w(TAG, "onInstallReferrerServiceDisconnected");
                }
            });
        }


    }

    /**
     * Handles only SMS_RETRIEVED_ACTION broadcasts. With no pending callback it returns without
     * unregistering. SUCCESS and TIMEOUT clear the callback and trigger the unregister at the end;
     * any other status keeps both the callback and the registration.
     */
    private static BroadcastReceiver mSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status)extras.get(SmsRetriever.EXTRA_STATUS);
                Log.d(TAG, "onReceive: " + status.getStatusCode());
                if (mRespSms == null) {
                    Log.d(TAG, "onReceive: callback is null");
                    return;
                }
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // The code is the pattern's first group where it has one, else the whole match.
                        Matcher matcher = Pattern.compile(mPatternSms).matcher(message);
                        Bundle bundle = new Bundle();
                        if (matcher.find()) {
                            bundle.putInt("code", 0);
                            // With the pattern "(\\d{6})" and the message "Your code 123456",
                            // groupCount is 1 and data is "123456". With "\\d{6}" groupCount is 0,
                            // so group 0 gives the same text.
                            bundle.putString("data", matcher.group(matcher.groupCount() > 0 ? 1 : 0));
                        } else {
                            bundle.putInt("code", -1);
                            bundle.putString("err", "No code found in the message");
                        }
                        mRespSms.onResponse(bundle);
                        mRespSms = null;
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        mRespSms = null;
                        break;
                }
                if (mRespSms == null) {
                    // Unregistered through the application context, the same context retrieveSms
                    // registered with.
                    context.getApplicationContext().unregisterReceiver(this);
                }
            }
        }
    };

    /**
     * Returns false for every non-SUCCESS result, and first shows Google's resolution dialog when
     * the user can fix the problem.
     */
    public static boolean isAvailable(Activity context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e(TAG, "Device not support.");
            }
            return false;
        }
        return true;
    }

    public static void onResume(Activity context) {
    }

    public static void onPause(Activity context) {
    }

    /**
     * Only results carrying the phone-number request code are handled. RESULT_OK yields code 0
     * with the credential ID as data, 1002 yields code 1 and 1001 yields code 2. Any other result,
     * such as a cancel, still calls back, but with an empty Bundle that has no "code". The
     * callback is cleared after one answer.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLAY_SERVICES_PHONE_NUMBER_REQUEST) {
            if (mRespPhoneNumber != null) {
                Bundle bundle = new Bundle();
                if (resultCode == Activity.RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    Log.d(TAG, "onActivityResult: " + credential.getId());
                    bundle.putInt("code", 0);
                    bundle.putString("data", credential.getId());
                } else if (resultCode == 1002) {
                    Log.d(TAG, "onActivityResult: no phone numbers found");
                    bundle.putInt("code", 1);
                } else if (resultCode == 1001) {
                    Log.d(TAG, "onActivityResult: other number");
                    bundle.putInt("code", 2);
                }
                mRespPhoneNumber.onResponse(bundle);
                mRespPhoneNumber = null;
            }
        }
    }

    /**
     * The callback is stored before the picker launches so that onActivityResult can find it. If
     * the launch throws, the caller gets code -1 with the exception message at once, and the slot
     * is cleared.
     */
    public static void requestHint(Activity context, IResp resp) {

        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(context).getHintPickerIntent(hintRequest);

        try {
            mRespPhoneNumber = resp;
            context.startIntentSenderForResult(
                    intent.getIntentSender(),
                    PLAY_SERVICES_PHONE_NUMBER_REQUEST,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putInt("code", -1);
            bundle.putString("err", e.getMessage());
            resp.onResponse(bundle);
            mRespPhoneNumber = null;
        }
    }

    /**
     * The callback and pattern are stored only after the retriever has started; a start failure
     * answers the caller directly with code -1. The receiver is registered on the application
     * context so that it outlives the activity.
     */
    public static void retrieveSms(Activity context, final String pattern, final IResp resp) {
        SmsRetrieverClient client = SmsRetriever.getClient(context);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "SmsRetrieverClient onSuccess: ");
                mRespSms = resp;
                mPatternSms = pattern;
                context.getApplicationContext().registerReceiver(mSmsReceiver,
                        new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, "SmsRetrieverClient onFailure: " + e.getMessage());
                mRespSms = null;
                Bundle bundle = new Bundle();
                bundle.putInt("code", -1);
                bundle.putString("err", e.getMessage());
                resp.onResponse(bundle);
            }
        });
    }
}
