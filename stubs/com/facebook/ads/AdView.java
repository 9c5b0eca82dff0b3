/*
 * Stand-in for the Meta Audience Network SDK, which is not rebuilt here: no network, and a load with
 * a placement id succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) return;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF0D47A1);
    }

    /** A destroyed banner shows nothing. */
    public void destroy() {
        setText(null);
        setBackground(null);
    }
}
