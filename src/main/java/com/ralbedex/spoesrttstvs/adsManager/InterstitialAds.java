/*
 * Keeps at most one loaded interstitial per network and returns control through one listener.
 * loadInter starts a load for the named network, and setOnInterListener sets where closing goes.
 * showInterstitial then shows a ready ad or falls straight through to that listener. Each branch
 * of showInterstitial ends in closed, either when the ad's callback fires or at once, so the
 * listener has to be set before a show. AdMob's ad sits in a field filled by its load callback,
 * Audience Network's ad object is asked whether it loaded, and ironSource keeps nothing here and
 * asks the SDK.
 */
package com.ralbedex.spoesrttstvs.adsManager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ralbedex.spoesrttstvs.Config;

/**
 * Loads the interstitial of the network that a screen's slot names. Showing it calls the listener
 * once the ad closes, or at once when no ad is ready, so the screen always moves on.
 */
public class InterstitialAds {
    public interface OnInterListener {
        void onInterClosed();
    }

    private final Context context;
    private final Activity activity;
    /**
     * Null until setOnInterListener runs; closed calls it directly, so that call must come first.
     */
    private OnInterListener onInterListener;
    /**
     * Non-null means exactly one AdMob ad ready: set by a successful load and cleared when shown.
     */
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    public InterstitialAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadInter(String network) {
        if (Config.admob.equals(network)) {
            InterstitialAd.load(context, Config.data.admob_interstitial_id, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // A failed load never reaches this, so the field stays null and a
                            // later show moves on at once.
                            admobInterstitial = interstitialAd;
                        }
                    });
        } else if (Config.facebook.equals(network)) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(context, Config.data.facebook_interstitial_id);
            // The listener is bound at load time, so the show branch for this network sets none.
            facebookInterstitial.setAdListener(this::closed);
            facebookInterstitial.loadAd();
        } else if (Config.ironSource.equals(network)) {
            // The SDK is initialised on every ironSource load, as the banner code also does.
            IronSource.init(activity, Config.data.ironsource_app_key);
            IronSource.loadInterstitial();
        }
    }

    public void setOnInterListener(OnInterListener onInterListener) {
        this.onInterListener = onInterListener;
    }

    public void showInterstitial(String network) {
        if (Config.admob.equals(network) && admobInterstitial != null) {
            // Only dismissal reaches closed, and the callback is set before show so it is in place
            // when the ad closes.
            admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    closed();
                }
            });
            // Cleared before show, so one ad is never shown twice: a second show without a new
            // load finds null and calls closed at once.
            InterstitialAd shown = admobInterstitial;
            admobInterstitial = null;
            shown.show(activity);
        } else if (Config.facebook.equals(network) && facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else if (Config.ironSource.equals(network) && IronSource.isInterstitialReady()) {
            // Set just before showing, so the ironSource close reaches this instance's listener.
            IronSource.setInterstitialListener(this::closed);
            IronSource.showInterstitial();
        } else {
            // Covers no ready ad and any name other than Config's three; the listener runs
            // synchronously, so the caller moves on straight away.
            closed();
        }
    }

    private void closed() {
        onInterListener.onInterClosed();
    }
}
