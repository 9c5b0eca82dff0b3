/*
 * Initializes the Audience Network and Google Mobile Ads SDKs once when the process starts, before
 * any activity loads ads; the completion callback ignores its status.
 */
package com.ralbedex.spoesrttstvs;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(getApplicationContext());

        MobileAds.initialize(this, initializationStatus -> {
        });
    }
}
