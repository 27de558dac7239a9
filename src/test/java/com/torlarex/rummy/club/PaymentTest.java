/*
 * Runs the payment and share bridge calls of SDKWrapper.callSdk under Robolectric and checks the
 * JSON each one hands back to the game script. Every call names callback cb and its own cbkey, and
 * answer() picks the matching script out of App.scripts(). SDK outcomes are forced through static
 * test setters before the call. The test then either runs the started activity or feeds a result
 * straight to AppActivity.
 */
package com.torlarex.rummy.club;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.cashfree.pg.CFPaymentActivity;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.raldanex.sdk.SDKWrapper;
import com.raldanex.sdk.impl.RazorPaySdkActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @After
    public void reset() {
        // These are static fields that outlive one test, so without clearing them a forced outcome
        // would decide the next test as well.
        Checkout.setTestPayment(null);
        CFPaymentActivity.setTestStatus(null);
        PWECouponsActivity.setTestResult(null, null);
        PayUCheckoutPro.setTestSuccess(false);
    }

    /** The JSON the script's callback got for that key, or null. */
    private static JSONObject answer(String cbkey) throws Exception {
        // quote adds the key's quotes, so r1 gives cb("r1", and cannot match the script for r10.
        String prefix = "cb(" + JSONObject.quote(cbkey) + ",";
        List<String> all = App.scripts();
        for (int i = all.size() - 1; i >= 0; i--) {
            String s = all.get(i);
            // Scanning newest first lets the latest answer win. This cuts the prefix and the
            // trailing ");", so cb("r2",{"code":0}); yields {"code":0}, and no match gives null.
            if (s.startsWith(prefix)) return new JSONObject(s.substring(prefix.length(), s.length() - 2));
        }
        return null;
    }

    /**
     * The JSON is built by plain concatenation: extra must be empty or a comma followed by whole
     * JSON members, and cbkey goes in unescaped. The return value is the bridge's synchronous
     * "true" or "false".
     */
    private static String call(String sdk, String method, String cbkey, String extra) {
        return SDKWrapper.callSdk(sdk, method, "{\"callback\":\"cb\",\"cbkey\":\"" + cbkey + "\"" + extra + "}");
    }

    private static final String RAZOR = ",\"amount\":\"100\",\"orderid\":\"o1\",\"merchantKey\":\"rzp\",\"callBackUrl\":\"u\","
            + "\"currency\":\"INR\",\"userName\":\"Ann\",\"userPhone\":\"98\",\"userEmail\":\"a@b.c\"";

    private static Activity runRazorpay(AppActivity app, String cbkey, String extra) {
        assertEquals("true", call("RazorPaySdk", "pay", cbkey, extra));
        Intent started = shadowOf(app).getNextStartedActivityForResult().intent;
        assertEquals(RazorPaySdkActivity.class.getName(), started.getComponent().getClassName());
        // Runs the started RazorPaySdkActivity from the very intent the app sent, so its extras
        // reach onCreate. It then idles so the checkout's posted work has finished before the
        // result is read.
        Activity checkout = Robolectric.buildActivity(RazorPaySdkActivity.class, started).setup().get();
        App.idle();
        return checkout;
    }

    @Test
    public void razorpayAnswersThroughItsCheckoutScreen() throws Exception {
        AppActivity app = App.start();
        Activity checkout = runRazorpay(app, "r1", RAZOR);
        // With no test payment the checkout finishes at once and the script gets code -1 with an
        // err.
        assertTrue(checkout.isFinishing());
        assertEquals(-1, shadowOf(checkout).getResultCode());
        JSONObject failed = answer("r1");
        assertEquals(-1, failed.getInt("code"));
        assertTrue(failed.has("err"));

        // Set before runRazorpay because the checkout reads it during setup(); its three values
        // come back unchanged as paymentId, orderId and signature.
        Checkout.setTestPayment(new PaymentData("pay_1", "o1", "sig"));
        checkout = runRazorpay(app, "r2", RAZOR);
        assertEquals(0, shadowOf(checkout).getResultCode());
        JSONObject paid = answer("r2");
        assertEquals(0, paid.getInt("code"));
        JSONObject data = paid.getJSONObject("data");
        assertEquals("pay_1", data.getString("paymentId"));
        assertEquals("o1", data.getString("orderId"));
        assertEquals("sig", data.getString("signature"));

        // The bridge still returns true without order fields, as runRazorpay asserts; only the
        // checkout screen rejects them.
        checkout = runRazorpay(app, "r3", "");
        assertEquals("Order Parameters Error", ShadowToast.getTextOfLatestToast());
        assertTrue(checkout.isFinishing());
        assertEquals(-1, answer("r3").getInt("code"));

        // Only the quoted "100" changes, so the fractional amount alone causes the -1.
        checkout = runRazorpay(app, "r4", RAZOR.replace("\"100\"", "\"10.5\""));
        assertTrue(checkout.isFinishing());
        assertEquals(-1, answer("r4").getInt("code"));

        // Built without extras and outside the bridge, so no script answer exists; only the toast
        // and the finishing show the rejection.
        Activity empty = Robolectric.buildActivity(RazorPaySdkActivity.class, new Intent(app, RazorPaySdkActivity.class)).setup().get();
        assertEquals("Razorpay Checkout params can not be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    private static final String CASHFREE = ",\"amount\":\"10\",\"orderid\":\"c1\",\"mid\":\"m\",\"txnToken\":\"t\",\"phone\":\"98\","
            + "\"email\":\"a@b.c\",\"name\":\"Ann\",\"title\":\"Chips\",\"notifyUrl\":\"u\"";

    @Test
    public void cashfreeReportsEachStatus() throws Exception {
        AppActivity app = App.start();
        // Read pairwise: SUCCESS gives 0, PENDING 1 and FAILED -1, while null, which
        // CFPaymentActivity reports as CANCELLED, gives -2.
        String[] statuses = {"SUCCESS", "PENDING", null, "FAILED"};
        int[] codes = {0, 1, -2, -1};
        for (int i = 0; i < statuses.length; i++) {
            CFPaymentActivity.setTestStatus(statuses[i]);
            assertEquals("true", call("CashfreeSdk", "pay", "c" + i, CASHFREE));
            App.runStartedScreen(app, CFPaymentActivity.class);
            JSONObject res = answer("c" + i);
            assertEquals(codes[i], res.getInt("code"));
            // Only success carries data, whose orderId c1 is the orderid field carried through the
            // payment intent's extras.
            if (i == 0) assertEquals("c1", res.getJSONObject("data").getString("orderId"));
        }
        assertEquals("false", call("CashfreeSdk", "pay", "c9", ",\"amount\":\"10\""));
        assertEquals("Invalid order", ShadowToast.getTextOfLatestToast());
    }

    private static final String EASEBUZZ = ",\"orderid\":\"e1\",\"mkey\":\"k\",\"txnToken\":\"h\",\"phone\":\"98\",\"email\":\"a@b.c\","
            + "\"name\":\"Ann\",\"title\":\"Chips\",\"notifyUrl\":\"s\",\"notifyUrl2\":\"f\",\"amount\":";

    @Test
    public void easebuzzReportsEachResult() throws Exception {
        AppActivity app = App.start();
        // No test result means PWECouponsActivity finishes as user_cancelled with RESULT_CANCELED,
        // which is answered as code -2.
        call("EasebuzzSdk", "pay", "e0", EASEBUZZ + "\"10.5\"");
        App.runStartedScreen(app, PWECouponsActivity.class);
        assertEquals(-2, answer("e0").getInt("code"));

        // The result must be spelled payment_successfull exactly as here; the answer's txnid is
        // the one PWECouponsActivity echoes from its launch intent.
        PWECouponsActivity.setTestResult("payment_successfull", "");
        call("EasebuzzSdk", "pay", "e1", EASEBUZZ + "\"10.5\"");
        App.runStartedScreen(app, PWECouponsActivity.class);
        JSONObject paid = answer("e1");
        assertEquals(0, paid.getInt("code"));
        assertEquals("e1", paid.getJSONObject("data").getString("txnid"));

        PWECouponsActivity.setTestResult("payment_failed", "Bank declined");
        call("EasebuzzSdk", "pay", "e2", EASEBUZZ + "\"10.5\"");
        App.runStartedScreen(app, PWECouponsActivity.class);
        JSONObject failed = answer("e2");
        assertEquals(-1, failed.getInt("code"));
        assertEquals("Bank declined", failed.getString("err"));

        // The checkout hands back data without a result, or a success whose response can't be read.
        call("EasebuzzSdk", "pay", "e4", EASEBUZZ + "\"10.5\"");
        // receiveResult skips PWECouponsActivity, so its static result, still payment_failed, has
        // no effect; RESULT_OK with no extras answers -2.
        Intent started = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(app).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals(-2, answer("e4").getInt("code"));
        call("EasebuzzSdk", "pay", "e5", EASEBUZZ + "\"10.5\"");
        started = shadowOf(app).getNextStartedActivityForResult().intent;
        // Success is taken from the result extra alone, so the unreadable payment_response still
        // answers 0.
        shadowOf(app).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("result", "payment_successfull").putExtra("payment_response", "<html>"));
        assertEquals(0, answer("e5").getInt("code"));

        // A non-numeric amount is refused synchronously, and the -1 answer already exists without
        // running any screen.
        assertEquals("false", call("EasebuzzSdk", "pay", "e3", EASEBUZZ + "\"abc\""));
        JSONObject bad = answer("e3");
        assertEquals(-1, bad.getInt("code"));
        assertTrue(bad.has("err"));
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about ten seconds, for answers made off the test
     * thread. fail() throws, so the final return only satisfies the compiler.
     */
    private static JSONObject awaitAnswer(String cbkey) throws Exception {
        for (int i = 0; i < 200; i++) {
            JSONObject res = answer(cbkey);
            if (res != null) return res;
            Thread.sleep(50);
        }
        fail("no answer for " + cbkey);
        return null;
    }

    private static String md5Upper(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        // %02X prints each byte unsigned as two uppercase hex digits, so -1 becomes FF and 10
        // becomes 0A, giving 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    @Test
    public void payuSignsTheHashRequestAndReports() throws Exception {
        AtomicReference<String> form = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keeps the raw form body of the latest request and always replies with checksum CS, so
        // the test can check both what was signed and that the reply was used.
        server.createContext("/", ex -> {
            form.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"code\":0,\"data\":{\"checksum\":\"CS\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        try {
            AppActivity app = App.start();
            String order = ",\"amount\":\"10\",\"orderid\":\"p1\",\"local_orderid\":\"L 1\",\"merchantKey\":\"mk\",\"phone\":\"98\","
                    + "\"email\":\"a@b.c\",\"name\":\"Ann\",\"productInfo\":\"Chips\",\"surl\":\"s\",\"furl\":\"f\"";
            // Without a check URL the hash request fails, and the checkout is still answered.
            call("PayuEnterpriseSdk", "pay", "p3", order);
            // The answer arrives off the test thread, hence awaitAnswer; the server receives
            // nothing for this call.
            assertEquals(-1, awaitAnswer("p3").getInt("code"));

            order += ",\"checkUrl\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/\"";
            // The hash request succeeds now, but PayUCheckoutPro is not yet set to succeed, so the
            // checkout fails and its err carries the returned checksum.
            assertEquals("true", call("PayuEnterpriseSdk", "pay", "p0", order));
            JSONObject failed = awaitAnswer("p0");
            assertEquals(-1, failed.getInt("code"));
            assertTrue(failed.getString("err").contains("CS"));

            // The data is merchantKey|orderid|amount|productInfo|name|email, while the form's
            // orderid is local_orderid. URL encoding turns "L 1" into L+1 and each pipe into %7C.
            String data = "mk|p1|10|Chips|Ann|a@b.c";
            String signed = "data=" + URLEncoder.encode(data, "UTF-8") + "&orderid=" + URLEncoder.encode("L 1", "UTF-8") + "&signType=V2&";
            // The signature is md5Upper of the form text ending signType=V2& with
            // key=YOUR_SIGN_KEY appended. form holds the p0 body, the only request received so
            // far.
            assertEquals(signed + "signature=" + md5Upper(signed + "key=YOUR_SIGN_KEY"), form.get());

            PayUCheckoutPro.setTestSuccess(true);
            call("PayuEnterpriseSdk", "pay", "p1", order);
            JSONObject paid = awaitAnswer("p1");
            assertEquals(0, paid.getInt("code"));
            assertEquals("Purchase complete.", paid.getString("data"));

            assertEquals("false", call("PayuEnterpriseSdk", "pay", "p2", ",\"amount\":\"10\""));
            assertEquals("Order Parameters Error", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void shareGoesThroughTheChooserOrToWhatsapp() throws Exception {
        AppActivity app = App.start();
        String text = ",\"title\":\"T\",\"content\":\"Play\",\"url\":\"http://x\"";
        call("SystemSdk", "share", "s0", text);
        // The chooser wraps an ACTION_SEND whose text is content and url joined by one space; the
        // title is left out.
        ShadowActivity.IntentForResult chooser = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Play http://x", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(0, answer("s0").getInt("code"));

        call("WhatsappSdk", "share", "w0", text);
        // With no com.whatsapp package installed, the call answers -2 at once and starts nothing.
        assertEquals(-2, answer("w0").getInt("code"));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Once the shadow package manager lists com.whatsapp, the share intent is addressed to
        // that package.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        call("WhatsappSdk", "share", "w1", text);
        ShadowActivity.IntentForResult toWhatsapp = shadowOf(app).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", toWhatsapp.intent.getPackage());
        // A cancelled WhatsApp share answers -1, unlike the -2 given when WhatsApp is absent.
        shadowOf(app).receiveResult(toWhatsapp.intent, Activity.RESULT_CANCELED, null);
        assertEquals(-1, answer("w1").getInt("code"));
    }
}
