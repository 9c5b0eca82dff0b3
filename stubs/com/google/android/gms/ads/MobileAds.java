/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network, and a load with an
 * ad unit id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the SDK later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
