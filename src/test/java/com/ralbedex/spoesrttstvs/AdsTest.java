/*
 * Checks each ad network end to end on the first screen. Every slot of First1Activity is pointed
 * at one network, and the containers are inspected once the loading dialog has closed. Start is
 * then pressed through the interstitial, and the screen is destroyed to see which banners were
 * released. An unknown name must leave both containers empty and still reach the second screen.
 * Config.data is reread from the sample config before each test, so slot changes do not leak
 * between tests.
 */
package com.ralbedex.spoesrttstvs;

import static com.ralbedex.spoesrttstvs.TestSupport.idleFor;
import static com.ralbedex.spoesrttstvs.TestSupport.through;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        Config.data = TestSupport.sampleData();
    }

    private static ActivityController<First1Activity> firstWithSlots(String network) {
        // Points all three ad slots of the first screen at one name; idling 2 s then lets the
        // loading dialog close.
        Config.data.Banner_1 = Config.data.Interstitial_1 = Config.data.Native_1 = network;
        ActivityController<First1Activity> controller = Robolectric.buildActivity(First1Activity.class).setup();
        idleFor(2000);
        return controller;
    }

    private static ViewGroup container(First1Activity first, int id) {
        return first.findViewById(id);
    }

    @Test
    public void eachNetworkShowsItsAdsAndMovesOnThroughItsInterstitial() {
        // Each row gives the network name, the expected banner class and the expected native
        // class; null means no native view.
        String[][] networks = {
                {Config.admob, "com.google.android.gms.ads.AdView", "com.google.android.gms.ads.nativead.NativeAdView"},
                {Config.facebook, "com.facebook.ads.AdView", "android.widget.TextView"},
                {Config.ironSource, "com.ironsource.mediationsdk.IronSourceBannerLayout", null}};
        for (String[] network : networks) {
            ActivityController<First1Activity> controller = firstWithSlots(network[0]);
            First1Activity first = controller.get();
            // The ad views here are TextViews showing Ad, so the cast and the text check both
            // hold.
            TextView banner = (TextView) container(first, R.id.banner_container).getChildAt(0);
            assertEquals(network[1], banner.getClass().getName());
            assertEquals("Ad", banner.getText().toString());
            ViewGroup natives = container(first, R.id.native_container);
            assertEquals(network[2] == null ? 0 : 1, natives.getChildCount());
            if (network[2] != null) assertEquals(network[2], natives.getChildAt(0).getClass().getName());
            boolean ironSource = Config.ironSource.equals(network[0]);
            if (ironSource) assertTrue(IronSource.isInterstitialReady());

            assertEquals(network[0], ".Second2Activity", through(first, "Start"));
            if (ironSource) assertFalse(IronSource.isInterstitialReady());
            // The ironSource banner is already gone from its container after moving on, while the
            // other two stay until destroy.
            assertEquals(ironSource ? 0 : 1, container(first, R.id.banner_container).getChildCount());
            controller.pause().stop().destroy();
            // After destroy only the AdMob banner keeps its Ad text, which shows that the other
            // two were destroyed.
            assertEquals(Config.admob.equals(network[0]) ? "Ad" : "", banner.getText().toString());
        }
    }

    @Test
    public void otherNameShowsNoAdAndStillMovesOn() {
        First1Activity first = firstWithSlots("none").get();
        assertEquals(0, container(first, R.id.banner_container).getChildCount());
        assertEquals(0, container(first, R.id.native_container).getChildCount());
        assertEquals(".Second2Activity", through(first, "Start"));
    }
}
