/*
 * Robolectric tests that start AppActivity and check what onCreate sets up and what the phone hint
 * hands back to the scripts. Kit state is static and shared between tests, so reset returns the
 * test hooks for Play services availability, the hint number and the install referrer to their
 * defaults after each test. A test that needs a fresh process clears the static field by
 * reflection first.
 */
package com.torlarex.rummy.club;

import android.app.Activity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.credentials.HintPickerActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.game.signlib.CheckVirtual;
import com.raldanex.kit.GetGAID;
import com.raldanex.kit.GooglePlayService;

import io.sentry.Sentry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @After
    public void reset() {
        // Availability 0 is the success code, the state the other tests expect.
        GoogleApiAvailability.setTestAvailability(0);
        HintPickerActivity.setTestNumber(null);
        InstallReferrerClient.setTestDetails(null);
    }

    @Test
    public void startSetsUpTheKitAndTheSdks() throws Exception {
        AppActivity app = App.start();
        assertTrue(Sentry.isEnabled());
        assertEquals("com.torlarex.rummy.club", new JSONObject(CheckVirtual.getVirtual()).getString("packagename"));
        // callSdk answers with the text of the returned value, so "true" shows the SDK registry
        // was filled during start.
        assertEquals("true", com.raldanex.sdk.SDKWrapper.callSdk("GoogleAnalyticsSdk", "trackEvent", "{\"eventName\":\"login\"}"));
        assertTrue(GooglePlayService.isAvailable(app));
    }

    @Test
    public void advertisingIdArrivesAfterTheLookup() throws Exception {
        App.start();
        // The advertising id arrives off the main thread, so the test polls up to 100 times 50 ms,
        // about five seconds, until both holders leave their initial "0".
        for (int i = 0; i < 100 && (GetGAID.getID().equals("0") || GooglePlayService.getGAID().equals("0")); i++) Thread.sleep(50);
        assertNotEquals("0", GetGAID.getID());
        assertEquals(GetGAID.getID(), GooglePlayService.getGAID());
    }

    @Test
    public void installReferrerIsKeptFromTheStore() throws Exception {
        // A new process: the referrer client is looked up once per process.
        Field client = GooglePlayService.class.getDeclaredField("mReferrerClient");
        client.setAccessible(true);
        client.set(null, null);
        // The referrer text and the click and install times 11 and 22 must come back as strings
        // under the referred_ keys below.
        InstallReferrerClient.setTestDetails(new ReferrerDetails("utm_source=ads", 11, 22));
        App.start();
        App.idle();
        JSONObject referrer = new JSONObject(GooglePlayService.getInstallReferrer());
        assertEquals("utm_source=ads", referrer.getString("referred_uri"));
        assertEquals("11", referrer.getString("referred_click_time"));
        assertEquals("22", referrer.getString("referred_install_time"));
    }

    @Test
    public void playServicesMissingShowsResolutionOrRefuses() {
        AppActivity app = App.start();
        // Code 1 is one the helper answers with a resolution dialog; code 8 below is one it
        // refuses with the log line "Device not support.".
        GoogleApiAvailability.setTestAvailability(1);
        assertFalse(GooglePlayService.isAvailable(app));
        assertNotNull(ShadowDialog.getLatestDialog());
        GoogleApiAvailability.setTestAvailability(8);
        assertFalse(GooglePlayService.isAvailable(app));
        assertTrue(ShadowLog.getLogsForTag("GooglePlayService").stream().anyMatch(l -> l.msg.equals("Device not support.")));
    }

    @Test
    public void phoneHintAnswersTheScript() throws Exception {
        AppActivity app = App.start();
        AppActivity.requestPhoneHint("onHint", "k1");
        App.runStartedScreen(app, HintPickerActivity.class);
        // With no test number set the picker hands back no number, and the script gets code 1 with
        // no data.
        assertEquals("onHint(\"k1\",{\"code\":1});", App.lastScript());

        HintPickerActivity.setTestNumber("+919800000000");
        AppActivity.requestPhoneHint("onHint", "k2");
        App.runStartedScreen(app, HintPickerActivity.class);
        // The regex strips the onHint("k2", prefix and the closing ");", leaving the JSON object.
        JSONObject answer = new JSONObject(App.lastScript().replaceAll("^onHint\\(\"k2\",|\\);$", ""));
        assertEquals(0, answer.getInt("code"));
        assertEquals("+919800000000", answer.getString("data"));
    }
}
