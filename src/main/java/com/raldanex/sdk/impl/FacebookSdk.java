/*
 * Connects the Facebook Android SDK to a JavaScript layer. Each public method takes a JSON request
 * that carries "callback" and "cbkey" strings, and results go back through
 * Utils.runJsCodeWithCallback. init must run first: it creates the shared CallbackManager, the
 * AppEventsLogger and the preferences store that the other methods rely on, records app-link data
 * from the launching intent and from the deferred fetch, and registers the single login callback.
 * Login, share and game-request dialogs all register on that one CallbackManager, so activity
 * results must be forwarded through onActivityResult for any of their callbacks to fire.
 */
package com.raldanex.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raldanex.sdk.SDKClass;
import com.raldanex.sdk.utils.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSdk extends SDKClass {

    /**
     * Preference file and keys for stored app-link data. getDeepLink returns the values under
     * these same key strings, so renaming a key also changes the JSON the caller receives.
     */
    public static String PREF_NAME_FB = "facebook_prefs", PREF_KEY_FB_URI = "uri", PREF_KEY_FB_CODE = "code",
            PREF_KEY_FB_URI_DEFERRED = "uri_deferred", PREF_KEY_FB_CODE_DEFERRED = "code_deferred";

    private static String TAG = "FacebookSdk";
    /**
     * Compared in trackEvent against the incoming event name to decide whether the event is logged
     * as a Facebook purchase.
     */
    private static String KEY_PURCHASE = "af_purchase";
    private static String KEY_REGISTRATION = "af_complete_registration";

    /**
     * One manager shared by the login, share and game-request dialogs. onActivityResult feeds
     * activity results into it.
     */
    private CallbackManager callbackManager;
    /**
     * Created lazily and then reused. Both invite and sendInvitation register their own callback
     * on it before showing it.
     */
    private GameRequestDialog dlgGameInvite = null;

    /**
     * Pending JS callback for an interactive login. login(JSONObject) sets it, and the login
     * success handler clears it after one delivery, so a login started without new parameters
     * reports nothing.
     */
    private String CALLBACK = null;
    private String CALLBACK_KEY = null;
    /**
     * Comma-separated read permissions consumed by login(). Both share and login(JSONObject) set
     * it, with "public_profile" as the default.
     */
    private String PERMISS = null;

    private Context _context = null;
    private AppEventsLogger logger = null;
    private SharedPreferences mPreferences = null;

    @Override
    public void init(Context context) {
        super.init(context);
        _context = context;
        // init facebook api
        callbackManager = CallbackManager.Factory.create();

        logger = AppEventsLogger.newLogger(_context);
        mPreferences = context.getSharedPreferences(PREF_NAME_FB, Context.MODE_PRIVATE);

        // handle deep link
        AppLinkData linkData = AppLinkData.createFromAlApplinkData(getActivity().getIntent());
        // createFromAlApplinkData gives null when the launching intent carries no app-link data.
        // In that case the values stored by an earlier launch are left in place.
        if (linkData != null) {
            Log.d(TAG, "createFromAlApplinkData: uri=" + linkData.getTargetUri().toString()
                    + " code=" + linkData.getPromotionCode());
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(PREF_KEY_FB_URI, linkData.getTargetUri().toString());
            editor.putString(PREF_KEY_FB_CODE, linkData.getPromotionCode());
            // commit writes synchronously, so a getDeepLink call made right after init already
            // sees these values.
            editor.commit();
        }

        // The deferred fetch completes asynchronously. A getDeepLink call made soon after init may
        // return before the "_deferred" keys have been written.
        AppLinkData.fetchDeferredAppLinkData(_context, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null) {
                    Log.d(TAG, "onDeferredAppLinkDataFetched: uri=" + appLinkData.getTargetUri().toString()
                            + " code=" + appLinkData.getPromotionCode());
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString(PREF_KEY_FB_URI_DEFERRED, appLinkData.getTargetUri().toString());
                    editor.putString(PREF_KEY_FB_CODE_DEFERRED, appLinkData.getPromotionCode());
                    editor.commit();
                }
            }
        });

        // Registered once per init. It receives the results of every login dialog started by
        // login(), including those started from share.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken token = loginResult.getAccessToken();
                        String access_token = token.getToken();
                        String openid = token.getUserId();
                        Log.d("FACEBOOK", "Login successful");
                        //send to the cocos, JS wrapper...
                        if (CALLBACK != null) {
                            JSONObject rep = new JSONObject();
                            try {
                                rep.put("access_token", access_token);
                                rep.put("openid", openid);
                                Log.d("FACEBOOK", "Login successful " + rep.toString());
                                // deliver the result after a 1 second delay
                                Utils.runJsCodeWithCallbackDelayed(CALLBACK, CALLBACK_KEY, rep.toString(), 1000);
                            } catch (Exception ignored) {
                            }
                            // Cleared even when building the reply fails, so a stored callback is
                            // used at most once.
                            CALLBACK = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("FACEBOOK", "CANCEL");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("FACEBOOK", "ERROR:" + exception.toString());
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, none of the callbacks registered on callbackManager by login,
        // share or invite would ever run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses the share type: type 2 shares the image file at "pic", and any other value shares a
     * link. Missing keys read as empty strings through optString. The method always returns true;
     * the real outcome reaches JS through the callback.
     */
    public boolean share(JSONObject json) throws JSONException {
        String CALLBACK_KEY = json.optString("cbkey");
        String CALLBACK = json.optString("callback");
        String title = json.optString("title");
        String dest = json.optString("content");
        int platform = json.optInt("platform");
        String urlShare = json.optString("url"); // url
        String pic = json.optString("pic"); // path to picture
        int type = json.optInt("type");
        // Stored so that login() requests these permissions when no current access token exists.
        PERMISS = json.optString("permiss", "public_profile");
        if (AccessToken.getCurrentAccessToken() == null) {
            this.login();
        }
        if (type == 2) {
            shareImage(pic, dest, title, CALLBACK_KEY, CALLBACK);
        } else {
            shareText(title, dest, urlShare, CALLBACK_KEY, CALLBACK);
        }
        return true;
    }

    /**
     * First shows a request dialog built from "title" and "content" so the user can pick
     * recipients. On success, sendInvitation shows a second request addressed to the chosen
     * recipients, and only that second dialog reports back to JS.
     */
    public boolean invite(final JSONObject otherUserParam) throws JSONException {
        if (dlgGameInvite == null) {
            dlgGameInvite = new GameRequestDialog(getActivity());
        }

        dlgGameInvite.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {

            @Override
            public void onCancel() {
                Log.d("Facebook", "select friend canceled");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                List<String> otherUserId = result.getRequestRecipients();
                sendInvitation(otherUserId, otherUserParam);
            }
        });
        // getString throws on a missing key and the exception is caught, so the values stay null.
        // If "title" is missing, "content" is never read.
        String title = null, message = null;
        try {
            title = otherUserParam.getString("title");
            message = otherUserParam.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle(title)
                .setMessage(message)
                .build();
        dlgGameInvite.show(content);

        return true;
    }

    /**
     * Reads all reply and content fields from the same JSON as invite. The first missing key stops
     * reading and leaves the remaining fields null. "pic" is read only when present and not JSON
     * null. Outcomes reach JS as share codes: 0 for success, -1 for cancel, -2 for error.
     */
    private void sendInvitation(final List<String> otherUserId, final JSONObject otherUserParam) {

        String cbkey = null, callback = null, title = null, content = null, pic = null, url = null;

        try {
            cbkey = otherUserParam.getString("cbkey");
            callback = otherUserParam.getString("callback");
            title = otherUserParam.getString("title");
            content = otherUserParam.getString("content");
            url = otherUserParam.getString("url");
            if (!otherUserParam.isNull("pic")) {
                pic = otherUserParam.getString("pic");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Check access token if existed if not create login
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            LoginManager.getInstance().logInWithReadPermissions(this.getActivity(), Arrays.asList("public_profile"));
        }

        // Send invite
        GameRequestContent gameCnt = new GameRequestContent.Builder()
                .setTitle(title)
                .setMessage(content)
                .setRecipients(otherUserId)
                .setData("")
                .build();

        // Final copies so that the anonymous callback below can capture them.
        final String func = callback, funcKey = cbkey;

        if (dlgGameInvite == null) {
            dlgGameInvite = new GameRequestDialog(getActivity());
        }

        // This callback is registered just before the recipient request is shown, so its results
        // go to the JS callback rather than to the friend-picker handler.
        dlgGameInvite.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {

            @Override
            public void onCancel() {
                Utils.runJsCodeWithCallback(func, funcKey,
                        Utils.getShareCallbackJson(-1));
            }

            @Override
            public void onError(FacebookException error) {
                Utils.runJsCodeWithCallback(func, funcKey,
                        Utils.getShareCallbackJson(-2));
            }

            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                Utils.runJsCodeWithCallback(func, funcKey,
                        Utils.getShareCallbackJson(0));
            }
        });

        dlgGameInvite.show(gameCnt);
    }

    /**
     * Decodes the file at path into a full bitmap (inJustDecodeBounds set to false means pixels
     * are decoded) and shares it as photo content. An IOException, such as a missing file, reports
     * -2 and returns. When the dialog cannot show photo content, only a warning is logged and no
     * callback is sent.
     */
    public void shareImage(String path, String content, String title, String CALLBACK_KEY, String CALLBACK) {
        Log.d("FACEBOOK", "shareImage:" + path + "," + content + "," + title);
        Bitmap mImage = null;
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            try {
                final File file = new File(path);
                FileInputStream fis = new FileInputStream(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;

                mImage = BitmapFactory.decodeStream(fis, null, options);
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
                Utils.runJsCodeWithCallback(CALLBACK, CALLBACK_KEY, Utils.getShareCallbackJson(-2));
                return;
            }

            // Final copies so the anonymous share callback can capture the parameters.
            final String callback = CALLBACK, cbkey = CALLBACK_KEY;

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(mImage)
                    .build();
            SharePhotoContent ct = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            ShareDialog shareDialog = new ShareDialog(getActivity());
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onCancel() {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(-1));
                }

                @Override
                public void onError(FacebookException error) {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(-2));
                }

                @Override
                public void onSuccess(Sharer.Result result) {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(0));
                }
            });
            shareDialog.show(ct);

        } else {
            Log.w("FACEBOOK", "Cannot share with image");
        }
    }

    // Share link or text
    public void shareText(String title, String dest, String url,
                          String CALLBACK_KEY, String CALLBACK) {
        // Builds a link share: url becomes the content URL, dest becomes the quote, and title
        // becomes the hashtag. When link content cannot be shown, only a warning is logged and the
        // JS callback is never called.
        Log.d("FACEBOOK", "shareText:" + title + "|" + dest + "|" + url);
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            ShareLinkContent ct = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .setQuote(dest)
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag(title)
                            .build())
                    .build();
            ShareDialog shareDialog = new ShareDialog(getActivity());
            final String callback = CALLBACK, cbkey = CALLBACK_KEY;
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onCancel() {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(-1));
                }

                @Override
                public void onError(FacebookException error) {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(-2));
                }

                @Override
                public void onSuccess(Sharer.Result result) {
                    Utils.runJsCodeWithCallback(callback, cbkey,
                            Utils.getShareCallbackJson(0));
                }
            });
            shareDialog.show(ct);
        } else {
            Log.w("FACEBOOK", "Cannot share with link");
        }
    }

    /**
     * Queries the user's friends with the current access token, asking for id, name and picture
     * with a limit of 500. The JSON array from the response goes to the callback as a string. The
     * request runs asynchronously, so true is returned before any reply arrives.
     */
    public boolean getFriendList(JSONObject json) throws JSONException {
        final String cbkey = json.optString("cbkey"), callback = json.optString("callback");
        GraphRequest request = GraphRequest.newMyFriendsRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(
                            JSONArray jsonArrayFriends,
                            GraphResponse response) {
                        Utils.runJsCodeWithCallback(callback, cbkey, jsonArrayFriends.toString());
                    }

                });
        Bundle parameters = new Bundle();
        parameters.putString("limit", "500");
        parameters.putString("fields", "id,name,picture");
        request.setParameters(parameters);
        request.executeAsync();
        return true;
    }


    // IMPL *******************************************************
    public boolean trackEvent(JSONObject json) throws JSONException {

        // The name defaults to null, so a request without "eventName" logs nothing. "af_purchase"
        // is logged as fb_mobile_purchase with "af_revenue" as the value, or 0 when absent. For
        // example, {"eventName":"af_purchase","eventValues":{"af_revenue":4.99}} logs 4.99. Any
        // exception is caught, and the method always returns true.
        String event = json.optString("eventName", null);
        JSONObject values = json.optJSONObject("eventValues");

        try {
            if (KEY_PURCHASE.equals(event)) {
                double price = values.optDouble("af_revenue", 0);
                logger.logEvent("fb_mobile_purchase", price, Utils.json2Bundle(values));
            } else if (event != null) {
                logger.logEvent(event, Utils.json2Bundle(values));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * "cbkey" and "callback" are required: getString throws to the caller before any login starts.
     * "logout" set to 1 clears the session first, which forces the dialog. A valid, unexpired
     * token is reported immediately; otherwise the dialog runs and the registered login callback
     * replies after a delay.
     */
    public boolean login(JSONObject params) throws JSONException {
        CALLBACK_KEY = params.getString("cbkey");
        CALLBACK = params.getString("callback");
        PERMISS = params.optString("permiss", "public_profile");
        int logout = params.optInt("logout", 0);
        if (logout == 1) LoginManager.getInstance().logOut();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && !token.isExpired()) {
            String access_token = token.getToken();
            String openid = token.getUserId();
            try {
                JSONObject rep = new JSONObject();
                rep.put("access_token", access_token);
                rep.put("openid", openid);
                Log.d("FACEBOOK", "Login successful " + rep.toString());
                Utils.runJsCodeWithCallback(CALLBACK, CALLBACK_KEY, rep.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.login();
        }
        return true;
    }

    /**
     * Splits PERMISS on commas, so "public_profile,email" requests two permissions. An empty or
     * null value falls back to "public_profile".
     */
    public void login() {
        if (TextUtils.isEmpty(PERMISS)) {
            PERMISS = "public_profile";
        }
        String[] ss = PERMISS.split(",");
        Log.d(TAG, "login: " + Arrays.toString(ss));
        LoginManager.getInstance().logInWithReadPermissions(this.getActivity(), Arrays.asList(ss));
    }

    /**
     * get the app deep link
     *
     * @throws JSONException
     */
    public JSONObject getDeepLink(JSONObject json) throws JSONException {
        // Returns an empty object if init has not run. Otherwise it includes only the stored
        // values that are non-empty, under the keys uri, code, uri_deferred and code_deferred.
        JSONObject rs = new JSONObject();
        if (mPreferences == null) return rs;
        String uri = mPreferences.getString(PREF_KEY_FB_URI, null);
        if (!TextUtils.isEmpty(uri)) rs.put(PREF_KEY_FB_URI, uri);
        String code = mPreferences.getString(PREF_KEY_FB_CODE, null);
        if (!TextUtils.isEmpty(code)) rs.put(PREF_KEY_FB_CODE, code);
        uri = mPreferences.getString(PREF_KEY_FB_URI_DEFERRED, null);
        if (!TextUtils.isEmpty(uri)) rs.put(PREF_KEY_FB_URI_DEFERRED, uri);
        code = mPreferences.getString(PREF_KEY_FB_CODE_DEFERRED, null);
        if (!TextUtils.isEmpty(code)) rs.put(PREF_KEY_FB_CODE_DEFERRED, code);
        Log.d(TAG, "getDeepLink: " + rs.toString());
        return rs;
    }
}
