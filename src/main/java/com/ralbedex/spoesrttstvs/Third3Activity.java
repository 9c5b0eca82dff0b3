/*
 * Third step screen: loads an interstitial and a banner from the slot-3 values in Config.data and,
 * after a start tap, moves to Fourth4Activity. The tap shows the shared loading dialog, waits two
 * seconds, then shows the interstitial. Its listener opens the next screen, frees an ironSource
 * banner and hides the dialog. The dialog is also shown for two seconds when the screen opens and
 * is dismissed again in onDestroy, where a Facebook banner is freed.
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

import java.util.Objects;

public class Third3Activity extends AppCompatActivity {
	private String inter, banner;
	private Dialog loadingDialog;
	private InterstitialAds interstitialAds;
	private BannerAds bannerAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stunning);
		inter = Config.data.Interstitial_3;
		banner = Config.data.Banner_3;
		loadInter();
		loadBanner();
		loadingDialog();

		ActionBar actionBar = getSupportActionBar();
		// requireNonNull makes a theme without an action bar fail here instead of silently
		// skipping the Up arrow.
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up acts as back; since onDestroy only frees Facebook banners, an ironSource banner is
		// freed here.
		if(item.getItemId()== android.R.id.home){
			onBackPressed();
			destroyBanner();
		}
		return super.onOptionsItemSelected(item);
	}

	public void btnStartClick(View view) {
		loadingDialog.show();
		new Handler().postDelayed(() -> {
			interstitialAds.setOnInterListener(() -> {
				startActivity(new Intent(Third3Activity.this, Fourth4Activity.class));
				destroyBanner();
				loadingDialog.dismiss();
			});
			interstitialAds.showInterstitial(inter);
		}, 2000);
	}

	/**
	 * Full-width, centred, transparent and not cancellable by back or outside taps; it shows
	 * itself now and dismisses itself after 2000 ms.
	 */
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

	/**
	 * btnStartClick depends on this object; it is created here and never replaced.
	 */
	private void loadInter() {
		interstitialAds = new InterstitialAds(this, this);
		interstitialAds.loadInter(inter);
	}

	private void loadBanner(){
		bannerAds = new BannerAds(this, this);
		bannerAds.loadBanner(banner);
	}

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
