/*
 * Stand-in for the ironSource mediation SDK, which is not rebuilt here: no network; once initialised
 * with an app key, a load succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdClosed();
}
