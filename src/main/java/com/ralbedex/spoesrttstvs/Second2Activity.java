/*
 * Shows the second step screen: it fetches native, interstitial and banner ads using the slot-2
 * values from Config.data, then waits for a start tap before moving to Third3Activity. Control
 * passes to the next screen only through the interstitial listener, which also closes the loading
 * dialog and releases an ironSource banner. The one loading dialog is built in onCreate, shown for
 * two seconds on entry and reused during the start tap. onDestroy dismisses it and releases a
 * Facebook banner.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;
import com.ralbedex.spoesrttstvs.adsManager.NativeAds;

import java.util.Objects;

public class Second2Activity extends AppCompatActivity {
	/**
	 * Filled from Config.data in onCreate; banner also acts as the network selector, compared with
	 * Config.ironSource and Config.facebook during cleanup.
	 */
	private String inter, _native, banner;
	private Dialog loadingDialog;
	private InterstitialAds interstitialAds;
	private BannerAds bannerAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordersea);
		inter = Config.data.Interstitial_2;
		banner = Config.data.Banner_2;
		_native = Config.data.Native_2;
		loadNative();
		loadInter();
		loadBanner();
		// Must run in onCreate because btnStartClick and onDestroy both use the dialog it creates.
		loadingDialog();

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()== android.R.id.home){
			onBackPressed();
			destroyBanner();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows the dialog, waits 2000 ms, then registers the listener before calling
	 * showInterstitial, so the callback is in place when the ad reports back.
	 */
	public void btnStartClick(View view) {
		loadingDialog.show();
		new Handler().postDelayed(() -> {
			interstitialAds.setOnInterListener(() -> {
				startActivity(new Intent(Second2Activity.this, Third3Activity.class));
				destroyBanner();
				loadingDialog.dismiss();
			});
			interstitialAds.showInterstitial(inter);
		}, 2000);
	}

	private void loadingDialog() {
		loadingDialog = new Dialog(this);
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

	private void loadInter() {
		interstitialAds = new InterstitialAds(this, this);
		interstitialAds.loadInter(inter);
	}

	private void loadNative() {
		new NativeAds(this, this).loadNative(_native);
	}

	private void loadBanner(){
		bannerAds = new BannerAds(this, this);
		bannerAds.loadBanner(banner);
	}

	/**
	 * ironSource banners are released here, on leaving forward or via Up; Facebook ones wait for
	 * onDestroy.
	 */
	private void destroyBanner(){
		if(banner.equals(Config.ironSource)) bannerAds.ironSourceAds.destroyIronSource();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingDialog.dismiss();
		if(banner.equals(Config.facebook)) bannerAds.facebookAds.destroyFacebook();
	}
}
