/*
 * Lists ten fixed channel labels in a RecyclerView and, when the adapter's callback fires, shows
 * an interstitial before opening Seventh7Activity. Ads use the slot-6 values from Config.data, and
 * the loading dialog appears for two seconds at start and again during the two-second wait before
 * the ad. The interstitial listener starts the next screen, frees an ironSource banner and hides
 * the dialog. onDestroy dismisses the dialog and frees a Facebook banner. The static selected
 * field is shared with Seventh7Activity.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;
import com.ralbedex.spoesrttstvs.utils.ImageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Sixth66Activity extends AppCompatActivity {
	private String inter, banner;
	private InterstitialAds interstitialAds;
	private BannerAds bannerAds;
	private Dialog loadingDialog;
	/**
	 * Read by Seventh7Activity.playArrowImage: 1 makes it reopen Seventh7Activity, and any other
	 * value opens Eighth8Activity. Being static, it is shared by all instances of this activity.
	 */
	public static int selected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ci_entertaining);
		inter = Config.data.Interstitial_6;
		banner = Config.data.Banner_6;
		loadInter();
		loadBanner();
		loadingDialog();

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

		String[] ChanName = {
				"Channel (244P)",
				"Channel (360P)",
				"Channel (720P)",
				"Channel (1080P)",
				"Channel MAX1",
				"Channel MAX2",
				"Channel MAX3",
				"Channel MAX4",
				"Channel MAX5",
				"Channel MAXHD"
		};

		// Copied into an ArrayList because ImageAdapter takes a List rather than an array.
		List<String> channelList = new ArrayList<>();
		for(String channel : ChanName){
			channelList.add(channel);
		}

		// The callback takes no arguments, so every channel runs the same flow: dialog, a 2000 ms
		// wait, listener registration, then showInterstitial.
		ImageAdapter imageAdapter = new ImageAdapter(channelList, () -> {
			loadingDialog.show();
			new Handler().postDelayed(() -> {
				interstitialAds.setOnInterListener(() -> {
					startActivity(new Intent(Sixth66Activity.this, Seventh7Activity.class));
					destroyBanner();
					loadingDialog.dismiss();
				});
				interstitialAds.showInterstitial(inter);
			}, 2000);
		});

		RecyclerView recyclerView = findViewById(R.id.Gridviewchan);
		// Lets RecyclerView skip a full relayout when adapter contents change, since its own size
		// does not depend on them.
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(imageAdapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()== android.R.id.home){
			onBackPressed();
			destroyBanner();
		}
		return super.onOptionsItemSelected(item);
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
