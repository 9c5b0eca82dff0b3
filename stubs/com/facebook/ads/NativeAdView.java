/*
 * Stand-in for the Meta Audience Network SDK, which is not rebuilt here: no network, and a load with
 * a placement id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    private NativeAdView() {
    }

    /**
     * Ignores nativeAd; the SDK draws its content.
     */
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF0D47A1);
        view.setMinHeight(200);
        return view;
    }
}
