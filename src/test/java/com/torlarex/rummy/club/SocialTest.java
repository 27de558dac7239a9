/*
 * Checks the social, push, analytics and deep-link bridge calls under Robolectric by reading what
 * reached the game script or the log. Answers are parsed from callback("key",json); scripts,
 * either the newest from App.lastScript() or the raw Cocos2dxJavascriptJavaBridge log entries when
 * nothing further may run. Events are checked by parsing the log lines the analytics classes
 * write. Outcomes of sign-in, sharing, invites, friend lists and deferred links are forced through
 * static setters that the @After method clears.
 */
package com.torlarex.rummy.club;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.raldanex.sdk.SDKWrapper;
import com.raldanex.sdk.fcm.MessagingService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @After
    public void reset() {
        // Static test state survives between tests, so each forced account, token, outcome or link
        // is cleared here.
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestToken(null);
        AccessToken.setCurrentAccessToken(null);
        ShareDialog.setTestOutcome(-1);
        GameRequestDialog.setTestRecipients(null);
        GraphRequest.setTestFriends(null);
        AppLinkData.setTestDeferredLink(null);
    }

    /** The JSON a script `cb("key",{json});` hands to the game. */
    private static Object answer(String script, String cb, String key) throws JSONException {
        String head = cb + "(" + JSONObject.quote(key) + ",";
        // String.valueOf keeps a null script from throwing before the check, so a missing answer
        // fails with the message null. For key p and callback onPush the head is onPush("p",.
        assertTrue(String.valueOf(script), script != null && script.startsWith(head) && script.endsWith(");"));
        // After the trailing ");" is cut, nextValue returns whatever JSON follows: an object for
        // most answers and an array for the friend list.
        return new JSONTokener(script.substring(head.length(), script.length() - 2)).nextValue();
    }

    private static JSONObject last(String cb, String key) throws JSONException {
        return (JSONObject) answer(App.lastScript(), cb, key);
    }

    private static String call(String sdk, String method, String json) {
        return SDKWrapper.callSdk(sdk, method, json);
    }

    /** Scripts that reached the bridge so far, without running anything further. */
    private static List<String> scriptsNow() {
        // Keeps every message logged under the bridge tag, oldest first, so get(0) is the first
        // script sent.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The parameters of the last event a stand-in logger wrote as "logEvent name ... {k=v, ...}". */
    private static Map<String, String> logged(String tag, String prefix) {
        // Only messages starting with the prefix count, at least one must exist, and the newest is
        // parsed.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).collect(Collectors.toList());
        assertFalse(prefix, logs.isEmpty());
        String msg = logs.get(logs.size() - 1).msg;
        Map<String, String> params = new HashMap<>();
        // Reads between the first { and the last }, then splits pairs on ", " and each pair on its
        // first = only. So {level=3, mode=pool} maps level to 3 and mode to pool.
        for (String kv : msg.substring(msg.indexOf('{') + 1, msg.lastIndexOf('}')).split(", ")) {
            String[] p = kv.split("=", 2);
            params.put(p[0], p[1]);
        }
        return params;
    }

    @Test
    public void pushTokensAndMessagesReachTheScriptAfterRegistration() throws Exception {
        AppActivity app = App.start();
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Bonus");
        // Sent before any registration, this token and message must not reach the script.
        service.onNewToken("early");
        service.onMessageReceived(new RemoteMessage("sender", data));
        assertTrue(App.scripts().isEmpty());

        // The token the registration answer must carry is read from FirebaseMessaging itself, and
        // the sender id from the app's fcm_sender_id resource.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        String senderId = app.getString(com.raldanex.kit.R.string.fcm_sender_id);
        call("GoogleAnalyticsSdk", "registerForRemoteNotification", "{\"cbkey\":\"p\",\"callback\":\"onPush\"}");
        JSONObject first = last("onPush", "p");
        assertEquals(token, first.getString("token"));
        assertEquals(senderId, first.getString("senderId"));
        // The first answer after registration has no type field, which sets it apart from the
        // later pushes.
        assertFalse(first.has("type"));

        service.onNewToken("tok-2");
        JSONObject refreshed = last("onPush", "p");
        assertEquals(1, refreshed.getInt("type"));
        assertEquals("tok-2", refreshed.getString("token"));
        assertEquals(senderId, refreshed.getString("senderId"));

        service.onMessageReceived(new RemoteMessage("sender", data));
        JSONObject message = last("onPush", "p");
        // A message comes back as type 2, with its data entries such as title flattened into the
        // answer.
        assertEquals(2, message.getInt("type"));
        assertEquals("Bonus", message.getString("title"));
        // Exactly three scripts exist: the registration answer, the refresh and the message. The
        // two sent before registration were not held back and replayed.
        assertEquals(3, App.scripts().size());
    }

    @Test
    public void analyticsLogsPurchaseFieldsAndOtherEventsWhole() {
        App.start();
        assertEquals("true", call("GoogleAnalyticsSdk", "trackEvent",
                "{\"eventName\":\"purchase\",\"eventValues\":{\"transaction_id\":\"T1\",\"currency\":\"INR\",\"value\":\"99.5\",\"extra\":\"x\"}}"));
        Map<String, String> purchase = logged("FirebaseAnalytics", "logEvent purchase ");
        // A purchase keeps only transaction_id, currency and value, so extra is dropped.
        assertEquals(3, purchase.size());
        assertEquals("T1", purchase.get("transaction_id"));
        assertEquals("INR", purchase.get("currency"));
        assertEquals("99.5", purchase.get("value"));

        call("GoogleAnalyticsSdk", "trackEvent", "{\"eventName\":\"level_up\",\"eventValues\":{\"level\":3,\"mode\":\"pool\",\"won\":true}}");
        Map<String, String> levelUp = logged("FirebaseAnalytics", "logEvent level_up ");
        // Any other event logs all its values, with numbers and booleans as text such as 3 and
        // true.
        assertEquals(3, levelUp.size());
        assertEquals("3", levelUp.get("level"));
        assertEquals("pool", levelUp.get("mode"));
        assertEquals("true", levelUp.get("won"));
    }

    @Test
    public void googleLoginAnswersAfterSignInScreenOrAtOnce() throws Exception {
        AppActivity app = App.start();
        assertEquals("true", call("GoogleSdk", "login", "{\"cbkey\":\"g1\",\"callback\":\"onLogin\"}"));
        // Without a test account the sign-in screen runs, and the answer is -1 with err "Login
        // failed (12501)".
        App.runStartedScreen(app, SignInActivity.class);
        JSONObject failed = last("onLogin", "g1");
        assertEquals(-1, failed.getInt("code"));
        assertEquals("Login failed (12501)", failed.getString("err"));

        GoogleSignIn.setTestAccount(new GoogleSignInAccount("u1", "id-token", false));
        call("GoogleSdk", "login", "{\"cbkey\":\"g2\",\"callback\":\"onLogin\"}");
        // With an account already signed in no screen starts; the id token is answered as
        // access_token and the account id as openid.
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivityForResult());
        JSONObject ok = last("onLogin", "g2");
        assertEquals("id-token", ok.getString("access_token"));
        assertEquals("u1", ok.getString("openid"));
    }

    @Test
    public void facebookLoginCachedAtOnceElseThroughTheFlowOneSecondLater() throws Exception {
        App.start();
        call("FacebookSdk", "login", "{\"cbkey\":\"f1\",\"callback\":\"onFb\"}");
        assertTrue(App.scripts().isEmpty()); // the flow was cancelled

        AccessToken.setCurrentAccessToken(new AccessToken("cached", "u1", false));
        call("FacebookSdk", "login", "{\"cbkey\":\"f2\",\"callback\":\"onFb\"}");
        // The cached token is answered through the main looper, so it is read from the raw log
        // once the looper is idle.
        ShadowLooper.idleMainLooper();
        JSONObject cached = (JSONObject) answer(scriptsNow().get(0), "onFb", "f2");
        assertEquals("cached", cached.getString("access_token"));
        assertEquals("u1", cached.getString("openid"));

        LoginManager.setTestToken(new AccessToken("fresh", "u2", false));
        call("FacebookSdk", "login", "{\"cbkey\":\"f3\",\"callback\":\"onFb\",\"logout\":1}");
        // After 500 ms of looper time only the f2 answer is logged, so the fresh f3 login is
        // answered later than that; last() then finds it as the newest script.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, scriptsNow().size());
        JSONObject fresh = last("onFb", "f3");
        assertEquals("fresh", fresh.getString("access_token"));
        assertEquals("u2", fresh.getString("openid"));
    }

    @Test
    public void facebookShareAnswersCancelSuccessOrError() throws Exception {
        AppActivity app = App.start();
        call("FacebookSdk", "share", "{\"cbkey\":\"s1\",\"callback\":\"onShare\",\"title\":\"#rummy\",\"content\":\"Join\",\"url\":\"https://x.test\"}");
        assertEquals(-1, last("onShare", "s1").getInt("code"));

        File pic = new File(app.getCacheDir(), "shot.png");
        // A real 2x2 PNG is written so the photo share of type 2 has an existing file at pic.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareDialog.setTestOutcome(0);
        call("FacebookSdk", "share", "{\"cbkey\":\"s2\",\"callback\":\"onShare\",\"type\":2,\"pic\":" + JSONObject.quote(pic.getPath()) + "}");
        assertEquals(0, last("onShare", "s2").getInt("code"));

        ShareDialog.setTestOutcome(-2);
        call("FacebookSdk", "share", "{\"cbkey\":\"s3\",\"callback\":\"onShare\",\"url\":\"https://x.test\"}");
        // The outcome set is answered as the code, here -2, and each share added exactly one
        // script.
        assertEquals(-2, last("onShare", "s3").getInt("code"));
        assertEquals(3, App.scripts().size());
    }

    @Test
    public void facebookInviteSendsToPickedFriends() throws Exception {
        App.start();
        String invite = "{\"cbkey\":\"i1\",\"callback\":\"onInvite\",\"title\":\"Play\",\"content\":\"Join me\",\"url\":\"https://x.test\"}";
        assertEquals("true", call("FacebookSdk", "invite", invite));
        // The call returns true even when the picker is cancelled, and no script is sent then.
        assertTrue(App.scripts().isEmpty()); // picker cancelled

        GameRequestDialog.setTestRecipients(Arrays.asList("f1", "f2"));
        call("FacebookSdk", "invite", invite);
        // With recipients set the invite answers 0, and only this one script exists.
        assertEquals(0, last("onInvite", "i1").getInt("code"));
        assertEquals(1, App.scripts().size());
    }

    @Test
    public void facebookFriendListReachesTheScript() throws Exception {
        App.start();
        GraphRequest.setTestFriends(new JSONArray("[{\"id\":\"1\",\"name\":\"Asha\",\"picture\":{\"data\":{\"url\":\"https://x.test/a.png\"}}},{\"id\":\"2\",\"name\":\"Ravi\"}]"));
        call("FacebookSdk", "getFriendList", "{\"cbkey\":\"l\",\"callback\":\"onFriends\"}");
        // The friend list arrives as a JSON array, so answer() is used without the object cast;
        // the second friend has no picture and is kept as it is.
        JSONArray friends = (JSONArray) answer(App.lastScript(), "onFriends", "l");
        assertEquals(2, friends.length());
        assertEquals("Asha", friends.getJSONObject(0).getString("name"));
        assertEquals("https://x.test/a.png", friends.getJSONObject(0).getJSONObject("picture").getJSONObject("data").getString("url"));
        assertEquals("2", friends.getJSONObject(1).getString("id"));
    }

    @Test
    public void facebookEventsLogPurchaseAsRevenueAndOthersByName() {
        App.start();
        call("FacebookSdk", "trackEvent", "{\"eventName\":\"af_purchase\",\"eventValues\":{\"af_revenue\":12.5,\"af_currency\":\"INR\"}}");
        // af_purchase is logged as fb_mobile_purchase, with af_revenue 12.5 as the value after the
        // name and the other values, such as af_currency, as parameters.
        assertEquals("INR", logged("AppEventsLogger", "logEvent fb_mobile_purchase 12.5 ").get("af_currency"));
        call("FacebookSdk", "trackEvent", "{\"eventName\":\"af_login\",\"eventValues\":{\"method\":\"fb\"}}");
        assertEquals("fb", logged("AppEventsLogger", "logEvent af_login ").get("method"));
    }

    @Test
    public void deepLinkAndDeferredLinkAreKept() throws Exception {
        // The deferred link is set before AppActivity is built from an ACTION_VIEW intent carrying
        // the launch link.
        AppLinkData.setTestDeferredLink(new AppLinkData(Uri.parse("https://x.test/d?promo_code=DEF"), "DEF"));
        Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.test/p?promo_code=ABC"))).setup();
        App.idle();
        // getDeepLink answers through its return value, not a script. Code ABC matches the
        // promo_code query parameter of the launch URI, and the deferred pair comes from the
        // AppLinkData set above.
        JSONObject link = new JSONObject(call("FacebookSdk", "getDeepLink", "{}"));
        assertEquals("https://x.test/p?promo_code=ABC", link.getString("uri"));
        assertEquals("ABC", link.getString("code"));
        assertEquals("https://x.test/d?promo_code=DEF", link.getString("uri_deferred"));
        assertEquals("DEF", link.getString("code_deferred"));
    }
}
