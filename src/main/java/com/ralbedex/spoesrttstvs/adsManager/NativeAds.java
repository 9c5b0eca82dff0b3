/*
 * Places one native ad in the activity's native_container once the named network delivers it. For
 * AdMob an AdLoader is built and fired, and the view is created only inside its callback. For
 * Audience Network the ad object gets a listener that renders and adds its view, and then it
 * loads. Nothing is stored in fields, so each call starts a fresh load and nothing here releases
 * the ad.
 */
package com.ralbedex.spoesrttstvs.adsManager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbedex.spoesrttstvs.Config;
import com.ralbedex.spoesrttstvs.R;

/**
 * Loads the native ad of the network that a screen's slot names into its native container.
 * ironSource has no native format, so that name, like any other, loads nothing.
 */
public class NativeAds {
    private final Context context;
    private final Activity activity;

    public NativeAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadNative(String network) {
        // Looked up once and captured by both callbacks, so the layout must already hold
        // native_container.
        ViewGroup container = activity.findViewById(R.id.native_container);
        if (Config.admob.equals(network)) {
            new AdLoader.Builder(context, Config.data.admob_native_id)
                    .forNativeAd(nativeAd -> {
                        NativeAdView adView = new NativeAdView(context);
                        adView.setNativeAd(nativeAd);
                        container.addView(adView);
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else if (Config.facebook.equals(network)) {
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, Config.data.facebook_native_id);
            nativeAd.setAdListener(() -> container.addView(com.facebook.ads.NativeAdView.render(context, nativeAd)));
            nativeAd.loadAd();
        }
    }
}
