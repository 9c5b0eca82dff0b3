/*
 * Turns a network name into a banner view inside the activity's banner_container. The AdMob banner
 * is built, added and loaded inline, and only the container keeps it. The Audience Network and
 * ironSource banners are built by nested holder classes, which keep what their destroy methods
 * need. Each call adds a new view and stores the holder in that network's public field, replacing
 * any earlier holder.
 */
package com.ralbedex.spoesrttstvs.adsManager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ralbedex.spoesrttstvs.Config;
import com.ralbedex.spoesrttstvs.R;

/**
 * Loads the banner of the network that a screen's slot names into its banner container. The
 * Audience Network and ironSource parts are kept, since the screens destroy those banners.
 */
public class BannerAds {
    /**
     * Null until an ironSource slot is loaded through this instance; read by the screen to destroy
     * that banner.
     */
    public IronSourceAds ironSourceAds;
    /**
     * Null until an Audience Network slot is loaded through this instance.
     */
    public FacebookAds facebookAds;
    private final Context context;
    private final Activity activity;

    public BannerAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * A name other than Config's three networks loads nothing.
     */
    public void loadBanner(String network) {
        // Looked up on every call, so the activity's content view must already contain
        // banner_container.
        ViewGroup container = activity.findViewById(R.id.banner_container);
        if (Config.admob.equals(network)) {
            // Only the container keeps this view, unlike the banners of the other two networks.
            AdView adView = new AdView(context);
            adView.setAdUnitId(Config.data.admob_banner_id);
            // Added before loadAd, so the view is already placed when the ad arrives.
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (Config.facebook.equals(network)) {
            facebookAds = new FacebookAds(context, container);
        } else if (Config.ironSource.equals(network)) {
            ironSourceAds = new IronSourceAds(activity, container);
        }
    }

    public static class FacebookAds {
        private final com.facebook.ads.AdView adView;

        FacebookAds(Context context, ViewGroup container) {
            // Built, added and loaded in one step, so creating the holder is what starts the load.
            adView = new com.facebook.ads.AdView(context, Config.data.facebook_banner_id);
            container.addView(adView);
            adView.loadAd();
        }

        public void destroyFacebook() {
            adView.destroy();
        }
    }

    public static class IronSourceAds {
        private final ViewGroup container;
        private final IronSourceBannerLayout banner;

        IronSourceAds(Activity activity, ViewGroup container) {
            this.container = container;
            // The SDK is initialised with the app key on each banner load, before a banner is
            // created from the same activity.
            IronSource.init(activity, Config.data.ironsource_app_key);
            banner = IronSource.createBanner(activity);
            container.addView(banner);
            IronSource.loadBanner(banner);
        }

        /**
         * Removes the banner from the screen and releases it.
         */
        public void destroyIronSource() {
            // The view leaves the layout before the SDK destroys the banner it draws.
            container.removeView(banner);
            IronSource.destroyBanner(banner);
        }
    }
}
