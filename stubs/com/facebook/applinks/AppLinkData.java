// Stand-in for the Facebook SDK's AppLinkData: a target Uri and its promotion code.
package com.facebook.applinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    private static AppLinkData testDeferredLink;
    private final Uri targetUri;
    private final String promotionCode;

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public AppLinkData(Uri targetUri, String promotionCode) {
        this.targetUri = targetUri;
        this.promotionCode = promotionCode;
    }

    public static void setTestDeferredLink(AppLinkData link) { testDeferredLink = link; }

    public static AppLinkData createFromAlApplinkData(Intent intent) {
        // Reads the intent's data Uri and its promo_code parameter, unlike the SDK, which reads
        // the al_applink_data bundle extra.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) return null;
        return new AppLinkData(uri, uri.getQueryParameter("promo_code"));
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        final AppLinkData link = testDeferredLink;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) handler.onDeferredAppLinkDataFetched(link);
            }
        });
    }

    public Uri getTargetUri() { return targetUri; }

    public String getPromotionCode() { return promotionCode; }
}
