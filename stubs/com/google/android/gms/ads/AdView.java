/*
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no network, and a load with an
 * ad unit id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No unit id: returns quietly; the SDK throws.
        if (adUnitId == null || adUnitId.isEmpty()) return;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1B5E20);
    }
}
