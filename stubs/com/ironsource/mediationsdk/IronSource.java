/*
 * Stand-in for the ironSource mediation SDK, which is not rebuilt here: no network; once initialised
 * with an app key, a load succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static String appKey;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    private static boolean initialised() {
        return appKey != null && !appKey.isEmpty();
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (initialised()) banner.showAd();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Ready at once when initialised; the SDK becomes ready after a network load.
        interstitialReady = initialised();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Nothing is drawn: the ad is used up and reports itself closed at once. */
    public static void showInterstitial() {
        interstitialReady = false;
        if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
    }
}
