/*
 * Stand-in for the Meta Audience Network SDK, which is not rebuilt here: no network, and a load with
 * a placement id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Nothing is drawn: the ad is used up and reports itself dismissed at once. */
    public void show() {
        loaded = false;
        if (listener != null) listener.onInterstitialDismissed();
    }
}
