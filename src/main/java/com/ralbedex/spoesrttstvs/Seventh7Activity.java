/*
 * Shows a play/pause control over a dots loader and status text, plus a start button that leads to
 * Eighth8Activity through an interstitial. Ads use the slot-7 values from Config.data, with the
 * same two-second loading dialog on entry and before the interstitial as the other step screens.
 * Each tap on the control opens another screen chosen by Sixth66Activity.selected and flips the
 * icon, loader and text, so its state lives in the image tag and the visible flag. onDestroy
 * dismisses the dialog and frees a Facebook banner.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.agrawalsuneet.dotsloader.loaders.CircularDotsLoader;
import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;

import java.util.Objects;

public class Seventh7Activity extends AppCompatActivity {
	private String inter, banner;
	private Dialog loadingDialog;
	private InterstitialAds interstitialAds;
	private BannerAds bannerAds;
	ViewGroup transitionsContainer;
	ImageView PlayStopImg;
	CircularDotsLoader circularDotsLoader;
	/**
	 * Starts false and is flipped on every playArrowImage call; it drives both the interpolator
	 * choice and ActiveText's visibility.
	 */
	boolean visible;
	TextView ActiveText;
	Button ActiveButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_spiffing);
		inter = Config.data.Interstitial_7;
		banner = Config.data.Banner_7;
		loadInter();
		loadBanner();
		loadingDialog();

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

		circularDotsLoader = findViewById(R.id.CircularLoader);
		transitionsContainer = findViewById(R.id.transitions_container);
		PlayStopImg = transitionsContainer.findViewById(R.id.Play_Arrow);
		// The tag records which icon is showing, since ImageView cannot report its drawable
		// resource id. It starts as ic_pause and must be set before playArrowImage reads it.
		PlayStopImg.setTag(R.drawable.ic_pause);
		ActiveText = transitionsContainer.findViewById(R.id.ActivitTEXT);
		ActiveButton = findViewById(R.id.ActiveButton);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()== android.R.id.home){
			onBackPressed();
			destroyBanner();
		}
		return super.onOptionsItemSelected(item);
	}

	public void playArrowImage(View playArrowImage) {
		// The interpolator is picked from the old visible value before it flips. First tap: the
		// tag is ic_pause and visible is false, so FastOutLinearIn is used, visible becomes true,
		// the icon turns to the play arrow, the loader hides and the text shows. The second tap
		// reverses all of this with LinearOutSlowIn.
		Integer res = (Integer) PlayStopImg.getTag();
		TransitionSet set = new TransitionSet()
				.setInterpolator(visible ? new LinearOutSlowInInterpolator() : new FastOutLinearInInterpolator());
		visible = !visible;
		// Both cases start the same screen: selected == 1 reopens this activity, otherwise
		// Eighth8Activity opens; only the icon, tag and loader updates differ.
		switch (res) {
			case R.drawable.ic_play_arrow:
				if (Sixth66Activity.selected == 1) {
					startActivity(new Intent(this, Seventh7Activity.class));
				} else {
					startActivity(new Intent(this, Eighth8Activity.class));
				}
				PlayStopImg.setImageResource(R.drawable.ic_pause);
				circularDotsLoader.setVisibility(View.VISIBLE);
				PlayStopImg.setTag(R.drawable.ic_pause);
				// beginDelayedTransition must come before the visibility change so that the
				// transition animates it.
				TransitionManager.beginDelayedTransition(transitionsContainer, set);
				ActiveText.setVisibility(visible ? View.VISIBLE : View.GONE);
				break;
			case R.drawable.ic_pause:
				if (Sixth66Activity.selected == 1) {
					startActivity(new Intent(this, Seventh7Activity.class));
				} else {
					startActivity(new Intent(this, Eighth8Activity.class));
				}
				PlayStopImg.setImageResource(R.drawable.ic_play_arrow);
				circularDotsLoader.setVisibility(View.GONE);
				PlayStopImg.setTag(R.drawable.ic_play_arrow);
				TransitionManager.beginDelayedTransition(transitionsContainer, set);
				ActiveText.setVisibility(visible ? View.VISIBLE : View.GONE);
				break;
		}
	}



	/**
	 * Waits 2000 ms behind the dialog, then registers the listener and shows the interstitial; the
	 * listener opens Eighth8Activity regardless of selected.
	 */
	public void btnStartClick(View view) {
		loadingDialog.show();
		new Handler().postDelayed(() -> {
			interstitialAds.setOnInterListener(() -> {
				startActivity(new Intent(Seventh7Activity.this, Eighth8Activity.class));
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

	private void loadBanner(){
		bannerAds = new BannerAds(this, this);
		bannerAds.loadBanner(banner);
	}

	/**
	 * Only ironSource banners are freed on leaving; Facebook ones are freed in onDestroy.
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
