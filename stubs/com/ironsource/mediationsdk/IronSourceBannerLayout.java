/*
 * Stand-in for the ironSource mediation SDK, which is not rebuilt here: no network; once initialised
 * with an app key, a load succeeds at once with a plain placeholder (a solid box reading "Ad").
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class IronSourceBannerLayout extends TextView {
    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    void showAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF4A148C);
    }

    void destroy() {
        setText(null);
        setBackground(null);
    }
}
