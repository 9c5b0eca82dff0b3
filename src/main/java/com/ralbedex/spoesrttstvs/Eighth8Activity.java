/*
 * Shows a screen with a back arrow, a banner ad and a rate button, and covers it with a
 * non-cancelable loading dialog for its first two seconds. onCreate reads the banner choice from
 * Config.data, hands it to BannerAds, then builds and shows the dialog. The same banner string
 * later picks which network's teardown runs: the ironSource one on the home arrow and the Facebook
 * one in onDestroy.
 */
package com.ralbedex.spoesrttstvs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbedex.spoesrttstvs.adsManager.BannerAds;

public class Eighth8Activity extends AppCompatActivity {

    private String banner;
    private Dialog loadingDialog;
    private BannerAds bannerAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omenesid);

        // Config.data must be set before this activity starts, and Banner_8 must be non-null
        // because destroyBanner and onDestroy call equals on it.
        banner = Config.data.Banner_8;

        loadBanner();
        loadingDialog();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Back runs first, then the ironSource banner is torn down; the method still falls
            // through to super and returns its result.
            onBackPressed(); destroyBanner();

        }

        return super.onOptionsItemSelected(item);
    }


    public void btnStar(View view){

        try {
            // The market scheme opens the store app; if no activity handles it, the same package
            // id is opened as a store web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(Eighth8Activity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps cannot close it; the transparent window
        // background with MATCH_PARENT width lets the layout span the screen, centered.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);

        loadingDialog.show();

        // The dismiss is posted to the main looper and still runs if the activity has finished by
        // then; onDestroy has dismissed the dialog already, so it does nothing.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }

    private void loadBanner(){

        bannerAds = new BannerAds(this, this);
        bannerAds.loadBanner(banner);
    }
    private void destroyBanner(){
        if (banner.equals(Config.ironSource)) bannerAds.ironSourceAds.destroyIronSource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity if it is still
        // showing.
        loadingDialog.dismiss();
        if (banner.equals(Config.facebook)) bannerAds.facebookAds.destroyFacebook();
    }
}
