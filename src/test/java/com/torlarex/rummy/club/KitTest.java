/*
 * Robolectric tests of the kit behind the scripts: calling SDKs by name, location with its
 * permission flow and reverse geocoding, the SMS code, the device and signature checks, crash
 * reporting and some Firebase component classes. Kit state lives in static fields that survive
 * between tests in one JVM, so setStatic resets chosen private fields to act as a new process.
 * Script answers are read back from the bridge log through App and unpacked by answer.
 */
package com.torlarex.rummy.club;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.game.signlib.CheckVirtual;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.encoders.EncodingException;
import com.raldanex.kit.LocationHelper;
import com.raldanex.sdk.SDKWrapper;
import com.raldanex.sentry.SentryHelper;

import io.sentry.NoOpTransportFactory;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KitTest {
    @After
    public void reset() {
        // Dropping the Sentry test configuration keeps one test's event-collecting callback out of
        // the next.
        SentryAndroid.setTestConfiguration(null);
    }

    /**
     * A null target in Field.set works because the field is static; a wrong name throws
     * NoSuchFieldException and fails the test.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static JSONObject answer(String script, String callback, String cbkey) throws Exception {
        assertTrue(script, script.startsWith(callback + "(\"" + cbkey + "\","));
        // Skips the callback, the opening parenthesis, two quotes, the key and a comma,
        // callback.length() + cbkey.length() + 4 characters, and drops the closing ");". For
        // onSms("k",{...}); that is 5 + 1 + 4 = 10 characters, leaving {...}.
        return new JSONObject(script.substring(callback.length() + cbkey.length() + 4, script.length() - 2));
    }

    @Test
    public void scriptCallsAnSdk() {
        App.start();
        assertEquals("true", SDKWrapper.callSdk("GoogleAnalyticsSdk", "trackEvent", "{\"eventName\":\"level_up\",\"level\":3}"));
        // getDeepLink returning an empty JSONObject shows as its text "{}".
        assertEquals("{}", SDKWrapper.callSdk("FacebookSdk", "getDeepLink", "{}"));
        // An unknown SDK, an unknown method and text that is not JSON are each caught inside
        // callSdk and all answer "".
        assertEquals("", SDKWrapper.callSdk("NoSuchSdk", "trackEvent", "{}"));
        assertEquals("", SDKWrapper.callSdk("GoogleAnalyticsSdk", "noSuchMethod", "{}"));
        assertEquals("", SDKWrapper.callSdk("GoogleAnalyticsSdk", "trackEvent", "{not json"));
    }

    /** The reverse geocoder's answer: the task builds its own Geocoder, so no instance to set it on. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * The list each getFromLocation call returns; the test sets it before simulating the fix.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = AddressGeocoder.class)
    public void locationAsksPermissionsThenGivesFixAndAddress() throws Exception {
        // A new process: LocationHelper keeps its fix and state statically.
        setStatic(LocationHelper.class, "isInit", false);
        setStatic(LocationHelper.class, "sLocation", null);
        setStatic(LocationHelper.class, "sAddress", null);
        AppActivity app = App.start();
        // Without permission, argument 0 answers -1 while argument 1 or 2 answers -2 and leaves a
        // permission request for answerPermissions to reply to.
        assertEquals(-1, new JSONObject(LocationHelper.getLocation(0)).getInt("code"));

        assertEquals(-2, new JSONObject(LocationHelper.getLocation(1)).getInt("code"));
        // The script polls again while Android's dialog is open: that second request is
        // interrupted, which grants nothing.
        assertEquals(-2, new JSONObject(LocationHelper.getLocation(1)).getInt("code"));
        assertEquals(-1, new JSONObject(LocationHelper.getLocation(0)).getInt("code"));
        // Denying a request made with argument 1 shows the location warning toast; the request
        // made with argument 2 below is denied without any toast.
        answerPermissions(app, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(com.raldanex.kit.R.string.location_permission_warning), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertEquals(-2, new JSONObject(LocationHelper.getLocation(2)).getInt("code"));
        answerPermissions(app, PackageManager.PERMISSION_DENIED);
        assertEquals(0, ShadowToast.shownToastCount());

        assertEquals(-2, new JSONObject(LocationHelper.getLocation(1)).getInt("code"));
        answerPermissions(app, PackageManager.PERMISSION_GRANTED);
        // Once granted, the next call answers -3 because no fix has arrived yet.
        assertEquals(-3, new JSONObject(LocationHelper.getLocation(1)).getInt("code"));
        // Live updates stop while the app is in the background and start again when it returns.
        App.idle();
        // Idling between steps lets work posted to the main looper finish before the listeners are
        // counted.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(app);
        App.idle();
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
        instrumentation.callActivityOnResume(app);
        App.idle();
        assertFalse(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());

        Address address = new Address(Locale.ENGLISH);
        address.setCountryCode("IN");
        address.setCountryName("India");
        address.setAdminArea("Karnataka");
        address.setLocality("Bengaluru");
        address.setAddressLine(0, "MG Road");
        address.setAddressLine(1, "Brigade Towers");
        // The shadow geocoder hands back this one address for the fix simulated below.
        AddressGeocoder.addresses = Collections.singletonList(address);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        fix.setTime(System.currentTimeMillis());
        App.idle();
        // simulateLocation hands the fix to the registered listeners, so the next call answers
        // code 0 with this fix's longitude, latitude and time.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        App.idle();
        JSONObject located = new JSONObject(LocationHelper.getLocation(1));
        assertEquals(0, located.getInt("code"));
        assertEquals(77.59, located.getDouble("longitude"), 1e-9);
        assertEquals(12.97, located.getDouble("latitude"), 1e-9);
        assertEquals(fix.getTime(), located.getLong("time"));

        // The address fields arrive after the coordinates, so the test polls up to 100 times,
        // idling the main looper between reads, until city appears.
        for (int i = 0; i < 100 && !located.has("city"); i++) {
            Thread.sleep(20);
            App.idle();
            located = new JSONObject(LocationHelper.getLocation(1));
        }
        assertEquals("IN", located.getString("countryCode"));
        assertEquals("India", located.getString("country"));
        // The admin area comes back under the key provice, and the two address lines under street
        // and name.
        assertEquals("Karnataka", located.getString("provice"));
        assertEquals("Bengaluru", located.getString("city"));
        assertEquals("MG Road", located.getString("street"));
        assertEquals("Brigade Towers", located.getString("name"));
    }

    /** The user answers Android's permission dialog; the answer comes back as Android hands it. */
    private static void answerPermissions(AppActivity app, int result) {
        // The permission request reaches Robolectric as an activity started for result whose
        // extras list the permission names asked for.
        Intent asked = shadowOf(app).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Granting in the shadow too makes later checkSelfPermission calls see the grant, as after
        // a user accepts.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app.getApplication()).grantPermissions(names);
        // The reply carries the names and one result per name under the same extra keys, so each
        // asked permission gets the chosen answer.
        shadowOf(app).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void smsCodeAnswersTheScript() throws Exception {
        AppActivity app = App.start();
        // The six-digit pattern finds 123456 in the message, which comes back as data with code 0.
        AppActivity.retrieveSmsCode("(\\d{6})", "onSms", "k");
        App.idle();
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Your code is 123456"));
        JSONObject code = answer(App.lastScript(), "onSms", "k");
        assertEquals(0, code.getInt("code"));
        assertEquals("123456", code.getString("data"));

        AppActivity.retrieveSmsCode("(\\d{6})", "onSms", "k2");
        App.idle();
        // A message with no match answers -1 with an err field.
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Welcome to Rummy Club"));
        JSONObject none = answer(App.lastScript(), "onSms", "k2");
        assertEquals(-1, none.getInt("code"));
        assertTrue(none.has("err"));

        AppActivity.retrieveSmsCode("(\\d{6})", "onSms", "k3");
        App.idle();
        app.sendBroadcast(sms(CommonStatusCodes.TIMEOUT, null));
        // The count is taken after the TIMEOUT broadcast, so only the later matching message is
        // measured, and it adds no script.
        int before = App.scripts().size();
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Your code is 654321"));
        assertEquals(before, App.scripts().size());
    }

    private static Intent sms(int status, String message) {
        // Builds the broadcast the SMS retriever sends, with status and message under the
        // retriever's extra keys.
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(status))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    @Test
    public void deviceCheckReportsTheApp() throws Exception {
        AppActivity app = App.start();
        // Meta-data, signature and library files are put on the installed package so CheckVirtual
        // reads them as from a real install.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("a", "on");
        info.signatures = new Signature[]{new Signature("0102")};
        // Android's installer sets the library directory; Robolectric leaves it unset.
        File libs = new File(app.getApplicationInfo().dataDir, "lib");
        libs.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = libs.getPath();
        new File(libs, "libantitrace.so").createNewFile();
        new File(libs, "libx.so").createNewFile();
        new File(libs, "liby.so").createNewFile();

        JSONObject virtual = new JSONObject(CheckVirtual.getVirtual());
        for (String key : new String[]{"packagename", "virtual", "newlibso", "signature", "hookstack", "sonumber"}) {
            assertTrue(key, virtual.has(key));
        }
        JSONObject meta = new JSONObject(CheckVirtual.getMetaData("a|b"));
        // a, whose meta-data value is on, gives 1; b, which is absent, gives 0.
        assertEquals(1, meta.getInt("a"));
        assertEquals(0, meta.getInt("b"));
        // The names joined by | are the expected libraries; the answer lists the other .so files
        // found in the directory, joined the same way, and is sorted because the test does not
        // rely on its order.
        List<String> found = new ArrayList<>(List.of(CheckVirtual.getNewLibSo("libantitrace.so|librummy.so").split("\\|")));
        Collections.sort(found);
        assertEquals(List.of("libx.so", "liby.so"), found);
        StringBuilder sha1 = new StringBuilder();
        // The expected signature is the lowercase SHA-1 hex of the bytes 0x01 0x02, which
        // Signature("0102") holds as hex text.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(new byte[]{1, 2})) sha1.append(String.format("%02x", b));
        assertEquals(sha1.toString(), CheckVirtual.getAppSignature());
        // isHook answers true for antitrace and false for a library name that does not exist.
        assertTrue(CheckVirtual.isHook("antitrace"));
        assertFalse(CheckVirtual.isHook("nosuchlib"));
    }

    @Test
    public void crashReportsGoToSentryAfterInit() throws Exception {
        List<SentryEvent> sent = new ArrayList<>();
        // The configuration wraps the beforeSend already set, records only events it keeps, and
        // uses a no-op transport so nothing leaves the device.
        SentryAndroid.setTestConfiguration(options -> {
            SentryOptions.BeforeSendCallback helpers = options.getBeforeSend();
            options.setBeforeSend((event, hint) -> {
                SentryEvent kept = helpers.execute(event, hint);
                if (kept != null) sent.add(kept);
                return kept;
            });
            options.setTransportFactory(NoOpTransportFactory.getInstance());
        });
        App.start();
        // Before init (a new process), nothing goes out even though Sentry itself is up.
        setStatic(SentryHelper.class, "IS_INIT", false);
        SentryHelper.captureException(new IllegalStateException("early"));
        assertTrue(sent.isEmpty());

        // Starting again initialises SentryHelper, after which one captured exception arrives
        // carrying the very throwable passed in.
        App.start();
        IllegalStateException crash = new IllegalStateException("boom");
        SentryHelper.captureException(crash);
        assertEquals(1, sent.size());
        assertSame(crash, sent.get(0).getThrowable());
        // A DEBUG message yields no kept event, so the count stays at 1.
        Sentry.captureMessage("debug only", SentryLevel.DEBUG);
        assertEquals(1, sent.size());
    }

    @Test
    public void firebaseComponentPiecesHandBackWhatTheyHold() {
        Object held = new Object();
        // assertSame checks identity, so each object must hand back the very object given to its
        // constructor, not an equal copy.
        assertSame(held, new com.google.firebase.components.a_2(held).create(null));
        assertSame(held, new com.google.firebase.components.b_2(held).create(null));
        assertSame(held, new com.google.firebase.components.c(held).create(null));
        ComponentRegistrar registrar = new ComponentRegistrar() {};
        assertSame(registrar, new com.google.firebase.components.e(registrar).get());
        assertSame(registrar, new com.google.firebase.components.g(registrar).get());
        try {
            // Encoding a plain Object must throw EncodingException whose message names
            // java.lang.Object; fail() throws AssertionError, an Error, so the catch below does
            // not swallow it.
            com.google.firebase.encoders.json.b_2.a.encode(new Object(), null);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EncodingException);
            assertTrue(e.getMessage(), e.getMessage().contains("java.lang.Object"));
        }
    }
}
