/*
 * Shows a screen with native, interstitial and banner ads, each keyed by a string from
 * Config.data, and moves on to Sixth66Activity through an interstitial. onCreate starts all three
 * loads and then shows a loading dialog for two seconds. btnClick reuses that dialog, waits two
 * more seconds, registers the callback that navigates and tears down the banner, and only then
 * asks for the interstitial. The banner string picks which teardown runs: ironSource when moving
 * forward or via the home arrow, Facebook in onDestroy.
 */
package com.ralbedex.spoesrttstvs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;
import com.ralbedex.spoesrttstvs.adsManager.NativeAds;

public class Fifth5Activity extends AppCompatActivity {

    private String inter, banner, _native;
    private BannerAds bannerAds;
    private Dialog loadingDialog;
    private InterstitialAds interstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_euresino);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Config.data must be populated first; the banner value must be non-null since equals is
        // called on it later.
        inter = Config.data.Interstitial_5;
        banner = Config.data.Banner_5;
        _native = Config.data.Native_5;

        loadNative();
        loadInter();
        loadBanner();
        loadingDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed(); destroyBanner();
        }
        return super.onOptionsItemSelected(item);
    }
    public void btnClick(View view) {
        loadingDialog.show();

        // After 2000 ms the callback is registered before showInterstitial is called, so it is in
        // place whenever interstitialAds invokes it.
        new Handler().postDelayed(() ->{
            interstitialAds.setOnInterListener(() -> {
                // This activity is not finished, so back from Sixth66Activity returns here; the
                // loading dialog stays up until the next screen has been started.
                startActivity(new Intent(Fifth5Activity.this, Sixth66Activity.class));
                destroyBanner();
                loadingDialog.dismiss();
            });

            interstitialAds.showInterstitial(inter);
        }, 2000);
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(Fifth5Activity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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

        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }
    private void loadInter(){

        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }

    private void loadNative(){
        // The NativeAds instance is not kept; only its load call is needed.
        new NativeAds(this, this).loadNative(_native);
    }

    private void loadBanner(){

        bannerAds = new BannerAds(this, this);
        bannerAds.loadBanner(banner);
    }
    private void destroyBanner() {
        if (banner.equals(Config.ironSource)) bannerAds.ironSourceAds.destroyIronSource();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity.
        loadingDialog.dismiss();
        if (banner.equals(Config.facebook)) bannerAds.facebookAds.destroyFacebook();
    }
}
