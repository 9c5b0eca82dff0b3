/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network, and a load with an
 * ad unit id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
