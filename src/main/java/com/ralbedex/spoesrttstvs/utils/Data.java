package com.ralbedex.spoesrttstvs.utils;

/**
 * The remote config, filled by Gson from the JSON at Config.JSON_URL. Each Banner_N, Interstitial_N
 * and Native_N slot names the ad network of that screen: "admob", "facebook" or "ironsource".
 */
public class Data {
    /**
     * Gson fills fields by their exact names, so each must match its JSON key. A missing key
     * leaves null, and a null slot loads no ad.
     */
    public String Banner_1, Banner_2, Banner_3, Banner_4, Banner_5, Banner_6, Banner_7, Banner_8;
    public String Interstitial_1, Interstitial_2, Interstitial_3, Interstitial_4, Interstitial_5,
            Interstitial_6, Interstitial_7;
    public String Native_1, Native_2, Native_5;

    /**
     * A missing key leaves false.
     */
    public boolean is_app_suspended;
    public String update_title, update_message, update_URL;
    public String onesignal_id;

    // Ad unit ids of each network, read by the adsManager classes.
    public String admob_banner_id, admob_interstitial_id, admob_native_id;
    public String facebook_banner_id, facebook_interstitial_id, facebook_native_id;
    public String ironsource_app_key;
}
