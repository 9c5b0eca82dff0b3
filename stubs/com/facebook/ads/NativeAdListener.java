/*
 * Stand-in for the Meta Audience Network SDK, which is not rebuilt here: no network, and a load with
 * a placement id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded();
}
