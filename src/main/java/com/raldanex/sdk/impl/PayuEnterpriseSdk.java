/*
 * Starts a PayU CheckoutPro payment from a JSON order and relays the outcome to the script layer
 * through a named callback. pay copies the order fields into instance fields, builds the payment
 * parameters and opens checkout with a listener. When checkout asks for a hash,
 * generateHashFromServer posts the hash string to mCheckUrl on a background thread, and
 * postHashToSdk returns the server checksum on the UI thread. Outcomes go through reportToCocos
 * and reportError, which both use mCallback and mCallbackKey, so pay must have set those before
 * any listener method fires.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Utils;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayuEnterpriseSdk extends SDKClass {

    final String TAG = PayuEnterpriseSdk.class.getSimpleName();
    /**
     * Callback name and key set by pay and used by every report back to the script layer.
     */
    private String mCallbackKey;
    private String mCallback;
    private String mTxnAmount;
    private String mOrderID;
    private String mMerchantKey;
    private String mPhone;
    private String mEmail;
    private String mName;
    private String mProductInfo;
    private String mSUrl;
    private String mFUrl;
    private String mCurrency;
    /**
     * Optional hash values read by pay with optString, so each is an empty string when the order
     * leaves it out.
     */
    private String mHashString = "";
    private String mHashName = "";
    private String mHash = "";
    private String mVasHash = "";
    private String mPaymentDetailHash = "";
    /**
     * Endpoint that signs hash strings; when the order has no checkUrl it stays empty, the URL
     * constructor throws, and the catch block answers checkout with an empty hash.
     */
    private String mCheckUrl = "";
    private String mMID;
    private int REQUEST_CODE = 10036 ;
    /**
     * Sent to the check server as orderid, while mOrderID becomes the PayU transaction id.
     */
    private String mLocalOrderId = "";
    private String mSalt = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "init");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    /**
     * Returns false when a required key is missing or checkout cannot be opened, and true once
     * checkout is opened; the payment result arrives later through the listener.
     */
    public boolean pay(JSONObject param) throws JSONException {
        Log.d(TAG, "starting pay");

        try {
            // getString throws on a missing key, so the first absent required field aborts the
            // order before checkout opens, though fields read before it stay assigned.
            mCallbackKey = param.getString("cbkey");
            mCallback = param.getString("callback");
            mTxnAmount = param.getString("amount");
            mOrderID = param.getString("orderid");
            mLocalOrderId = param.getString("local_orderid");
            mMerchantKey = param.getString("merchantKey");
            mPhone = param.getString("phone");
            mEmail = param.getString("email");
            mName = param.getString("name");
            mProductInfo = param.getString("productInfo");
            mSUrl = param.getString("surl");
            mFUrl = param.getString("furl");
            // Optional fields fall back to INR for currency and to an empty string for the rest.
            mCurrency = param.optString("currency","INR");
            mHashName = param.optString("hashName");
            mHashString = param.optString("hashString");
            mVasHash = param.optString("vasHash");
            mPaymentDetailHash = param.optString("paymentDetailHash");
            mHash = param.optString("hash");
            mCheckUrl = param.optString("checkUrl");
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Order Parameters Error",Toast.LENGTH_SHORT).show();
            return false;
        }


        // The VAS and payment-detail hashes reach PayU as additional params under these two keys;
        // an order without them sends empty strings.
        HashMap<String, Object> vasAdditionalMap = new HashMap<>();
        vasAdditionalMap.put("vas_for_mobile_sdk", mVasHash);
        vasAdditionalMap.put("payment_related_details_for_mobile_sdk", mPaymentDetailHash);

        try {
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

            builder.setAmount(mTxnAmount);
            builder.setProductInfo(mProductInfo);
            builder.setKey(mMerchantKey);
            builder.setPhone(mPhone);
            builder.setEmail(mEmail);
            builder.setFirstName(mName);
            builder.setSurl(mSUrl);
            builder.setFurl(mFUrl);
            builder.setTransactionId(mOrderID);
            builder.setUserCredential(mMerchantKey + ":" + mEmail);
            builder.setAdditionalParams(vasAdditionalMap);
            // 최종 실행 부분
            PayUPaymentParams params = builder.build();
            Log.e(TAG,"Builder->" + params);

            // should use activity
            PayUCheckoutPro.open(getActivity(), params, new PayUCheckoutProListener() {
                @Override
                public void onPaymentSuccess(Object response) {
                    HashMap ret = (HashMap) response;
                    String payuRet = (String)ret.get("payuResponse");
                    String merchantRet  = (String)ret.get("merchantResponse");

                    // Success is reported with code 0 through reportToCocos.
                    reportToCocos(0,payuRet,merchantRet);
                }

                @Override
                public void onPaymentFailure(Object response) {
                    HashMap ret = (HashMap) response;
                    String payuRet = (String)ret.get("payuResponse");
                    // Failure forwards only the payuResponse string as the error text, with code
                    // -1.
                    reportError(-1,payuRet);
                }

                @Override
                public void onPaymentCancel(boolean isTxnInitiated) {

                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    String errorMessage = errorResponse.getErrorMessage();
                    reportError(-1,errorMessage);
                }

                @Override
                public void setWebViewProperties(WebView webView, Object o) { }

                @Override
                public void generateHash(HashMap<String, String> hashMap, PayUHashGenerationListener payUHashGenerationListener) {
                    String hashName_ = hashMap.get("hashName");
                    String hashString_ = hashMap.get("hashString");
                    String hashType_ = hashMap.get("hashType");
                    Log.e("generateHash start->",hashName_ + "###" + hashString_ + "####" + mOrderID + " ###"+hashType_);
                    if (!TextUtils.isEmpty(hashName_) && !TextUtils.isEmpty(hashString_)) {
                        // mLocalOrderId, not the PayU transaction id, goes to the server as the
                        // order id.
                        generateHashFromServer(hashString_,hashType_,mLocalOrderId,hashName_,payUHashGenerationListener);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportError(-1,e.getMessage());
            return false;
        }
        return true;
    }

    // Asks the check server to sign the hash string and hands the checksum back to the PayU SDK
    private void generateHashFromServer(String hashString, String hashType, String orderId, String hashName, PayUHashGenerationListener listener) {
        // The network call runs on a new thread so it cannot block the UI thread; each hash
        // request starts its own thread.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url=new URL(mCheckUrl);
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setInstanceFollowRedirects(true);
                    // Connect and read each time out after 8000 ms, and a timeout lands in the
                    // catch block below.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    OutputStream out=connection.getOutputStream();
                    Map<String,String> datas=new HashMap<>();
                    String urldatas = "";
                    datas.put("data",hashString);
                    datas.put("orderid",orderId);
                    if (hashType != null){
                        datas.put("signType",hashType);

                    }

                    // Keys are sorted so the signed string has a fixed order: data, orderid, then
                    // signType when present.
                    List<String> list = new ArrayList<>();
                    for (String key : datas.keySet()) {
                        list.add(key);
                    }

                    // sort
                    Collections.sort(list);

                    for (int i = 0; i < list.size(); i++) {
                        String key = list.get(i);
                        // Each value is URL-encoded and followed by an ampersand, so data "ab c"
                        // with orderid 7 gives data=ab+c&orderid=7& before the signature.
                        urldatas += key + "=" + URLEncoder.encode(datas.get(key), "UTF-8") + "&";
                    }

                    // The MD5 digest covers the built string plus a fixed key parameter that is
                    // not itself sent; the uppercased digest is appended as signature.
                    String sign = MD5Utils.string2MD5(urldatas + "key=YOUR_SIGN_KEY");

                    urldatas += "signature=" + sign.toUpperCase();
                    out.write(urldatas.getBytes());
                    // getResponseCode sends the request and waits for the reply.
                    int responseCode=connection.getResponseCode();
                    Log.e(TAG,"response code->"+responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK){
                        InputStream in=connection.getInputStream();
                        BufferedReader reader=new BufferedReader(new InputStreamReader(in));
                        // Only the first line of the body is parsed, so the server must answer
                        // with single-line JSON holding code and, on success, data.checksum.
                        String result=reader.readLine();
                        Log.i(TAG,"response->"+result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        //请求成功
                        if (code == 0) {
                            // The checksum is handed to the listener on the UI thread through
                            // runOnUiThread.
                            JSONObject data = jsonObject.getJSONObject("data");
                            final String values = data.getString("checksum");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    postHashToSdk(hashName,values,listener);
                                }
                            });
                        } else {
                            // A nonzero code still answers the listener, with an empty hash.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {                                  

                                    postHashToSdk(hashName,"",listener);
                                }
                            });
                        }
                        in.close();
                        out.close();
                        connection.disconnect();
                    } else {
                        // A non-200 status also answers with an empty hash.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                postHashToSdk(hashName,"",listener);
                            }
                        });
                        out.close();
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed request still answers the SDK, with an empty hash, so checkout doesn't wait forever.
                    getActivity().runOnUiThread(() -> postHashToSdk(hashName,"",listener));
                }
            }
        });
        thread.start();
    }


    /**
     * Wraps the single hash in a map keyed by the hashName from the request, so the answer matches
     * the hash that was asked for.
     */
    private void postHashToSdk(String hashName,String hashData,PayUHashGenerationListener listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(hashName, hashData);
        listener.onHashGenerated(hashMap);
    }

    /**
     * Sends code and err to the script callback after a 1000 ms delay; a JSONException while
     * building still sends the keys already set.
     */
    private void reportError(int code, String msg) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("err", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "reportError =>" + ret.toString());
        Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, ret.toString(),1000);
    }

    /**
     * Sends the code with the fixed text Purchase complete. as data, delayed 1000 ms like errors.
     */
    private void reportToCocos(int code, String payuRet, String merchantRet) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", "Purchase complete.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "reportToCocos =>" + ret.toString());
        Utils.runJsCodeWithCallbackDelayed(mCallback, mCallbackKey, ret.toString(),1000);
    }
}
