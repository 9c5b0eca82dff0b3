/*
 * Counts a circle display from 0 to 100 percent under a blinking connecting label, then shows the
 * interstitial that leads to Fifth5Activity. onCreate loads the interstitial and banner, shows the
 * two-second loading dialog, and starts the counter. When the count completes, it reuses that
 * dialog, waits two seconds, registers the navigation callback and shows the interstitial. Leaving
 * before the count finishes clears the subscription in onDestroy, so no interstitial is requested
 * from a destroyed screen. As in the other screens, the banner string decides which teardown runs.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.pavlospt.CircleView;
import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class Fourth4Activity extends AppCompatActivity {
    private InterstitialAds interstitialAds;
    private TextView ConnectingText;
    private CircleView circleView;
    /**
     * Holds the counter's subscription; cleared in onDestroy so the counter stops once the screen
     * is left.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String inter, banner;
    private BannerAds bannerAds;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_meaty);

        // Config.data must be set and banner non-null, since equals is called on it in
        // destroyBanner and onDestroy.
        inter = Config.data.Interstitial_4;
        banner = Config.data.Banner_4;

        loadInter();
        loadBanner();
        loadingDialog();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The views are looked up before displayProgress because the counter writes to circleView
        // on every tick.
        circleView = findViewById(R.id.progrs);
        ConnectingText = findViewById(R.id.ConnectingText);

        displayProgress();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        ConnectingText.setAnimation(animation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed(); destroyBanner();
        }
        return super.onOptionsItemSelected(item);
    }
    private void displayProgress() {

        // Emits 0 through 100 (101 values), the first after 220 ms and then one every 220 ms, so
        // the last tick arrives at 220 + 100 × 220 = 22,220 ms, about 22 seconds after start.
        Observable<Long> observable = Observable.intervalRange(0, 101, 220, 220, TimeUnit.MILLISECONDS);
        disposable.add(
                observable.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long number) {
                                // For example, tick 42 shows "42 %".
                                circleView.setTitleText(number + " %");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // onComplete follows the tick for 100, so the display changes from
                                // 100 % to Finish.
                                circleView.setTitleText("Finish");
                                circleView.setTitleColor(ContextCompat.getColor(Fourth4Activity.this, R.color.colorPrimary));

                                loadingDialog.show();

                                new Handler().postDelayed(() -> {
                                    interstitialAds.setOnInterListener(() -> {
                                        startActivity(new Intent(Fourth4Activity.this, Fifth5Activity.class));
                                        // finish removes this screen, so back from Fifth5Activity
                                        // does not restart the counter.
                                        finish();
                                        destroyBanner();
                                        loadingDialog.dismiss();
                                    });

                                    interstitialAds.showInterstitial(inter);
                                }, 2000);
                            }
                        })
        );
    }
    private void loadingDialog() {

        loadingDialog = new Dialog(Fourth4Activity.this);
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
        loadingDialog.dismiss();
        // Disposing stops further ticks and keeps onComplete from showing the dialog or
        // interstitial after the activity is gone.
        disposable.clear();
        if (banner.equals(Config.facebook)) bannerAds.facebookAds.destroyFacebook();
    }
}
