/*
 * Stand-in for the Meta Audience Network SDK, which is not rebuilt here: no network, and a load with
 * a placement id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Answers inside loadAd; the SDK answers later.
        if (placementId != null && !placementId.isEmpty() && listener != null) listener.onAdLoaded();
    }
}
