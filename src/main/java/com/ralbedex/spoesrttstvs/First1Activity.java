/*
 * Runs the entry screen. When Config.data marks the app suspended, it shows only a blocking update
 * dialog; otherwise it loads native, interstitial and banner ads and shows a two-second loading
 * dialog. The start button reuses that dialog, waits two seconds, then shows the interstitial
 * whose callback opens Second2Activity. Back is intercepted by an exit dialog that can rate the
 * app, leave, or stay. Rating and updating both try the store's market scheme and fall back to its
 * web page. Fields set on the normal path stay null when suspended, which onDestroy allows for.
 */
package com.ralbedex.spoesrttstvs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbedex.spoesrttstvs.adsManager.BannerAds;
import com.ralbedex.spoesrttstvs.adsManager.InterstitialAds;
import com.ralbedex.spoesrttstvs.adsManager.NativeAds;

public class First1Activity extends AppCompatActivity {
    private InterstitialAds interstitialAds;
    private BannerAds bannerAds;
    private String inter, banner, _native;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrummy);

            // On the suspended path no ad is loaded, and loadingDialog, banner and interstitialAds
            // remain null.
            if (Config.data.is_app_suspended)
                suspendedDialog();

            else {
                inter = Config.data.Interstitial_1;
                banner = Config.data.Banner_1;
                _native = Config.data.Native_1;

                loadNative();
                loadInter();
                loadBanner();
                loadingDialog();
            }
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(First1Activity.this);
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
    public void btnStartClick(View view) {
        // The dialog shown in onCreate is shown again and stays up until the interstitial callback
        // dismisses it.
        loadingDialog.show();

        new Handler().postDelayed(() ->{
            // Registered before showInterstitial so it is set when interstitialAds invokes it; it
            // opens Second2Activity without finishing this one.
            interstitialAds.setOnInterListener(() -> {
                startActivity(new Intent(First1Activity.this, Second2Activity.class));
                destroyBanner();
                loadingDialog.dismiss();
            });

            interstitialAds.showInterstitial(inter);
        }, 2000);
    }
    public void onClickPrivacyPolicy(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://privacy.example/policy"));
        startActivity(intent);
    }

    private void loadInter() {

        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }
    private void loadNative() {
        new NativeAds(this, this).loadNative(_native);
    }
    private void loadBanner() {

        bannerAds = new BannerAds(this, this);
        bannerAds.loadBanner(banner);
    }

    private void destroyBanner() {
        if (banner.equals(Config.ironSource)) bannerAds.ironSourceAds.destroyIronSource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadingDialog is only created on the non-suspended path, hence the null check.
        if (loadingDialog != null) loadingDialog.dismiss();
        // banner stays null while the app is suspended
        if (Config.facebook.equals(banner)) bannerAds.facebookAds.destroyFacebook();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; only the dialog's exit button reaches the default back
        // behavior.
        Exit_Rating_Dialog();
    }

    private void suspendedDialog(){
        Dialog dialog = new Dialog(First1Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps leave it showing; only btn_update gets
        // a listener here.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.suspended_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        ((TextView) dialog.findViewById(R.id.title)).setText(Config.data.update_title);
        ((TextView) dialog.findViewById(R.id.msg)).setText(Config.data.update_message);

        // update() does not dismiss the dialog, so it is still showing when the user returns from
        // the link.
        dialog.findViewById(R.id.btn_update).setOnClickListener(view -> update());

        dialog.show();
    }

    private void update(){

        String link = Config.data.update_URL;
        if (link.contains("https://"))
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)));

        else try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
        }
    }

    //exit dialog
    private void Exit_Rating_Dialog() {

        Dialog exitRatingDialog = new Dialog(First1Activity.this);
        exitRatingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitRatingDialog.setCancelable(false);
        exitRatingDialog.setContentView(R.layout.rating_dialog_exit);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(exitRatingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        exitRatingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitRatingDialog.getWindow().setAttributes(layoutParams);
        View cancelButton = exitRatingDialog.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(view -> {
            exitRatingDialog.dismiss();
        });
        exitRatingDialog.findViewById(R.id.exitBtn).setOnClickListener(view -> {

                    exitRatingDialog.dismiss();
                    // super.onBackPressed runs the default back handling, bypassing this class's
                    // override that opened the dialog.
                    super.onBackPressed();

        });
        exitRatingDialog.findViewById(R.id.rateBtn).setOnClickListener(view -> {

            rate();
            // Dismissed after rate() has started the store intent, so the user is back on this
            // screen when returning.
            exitRatingDialog.dismiss();
        });
        exitRatingDialog.show();
    }
    private void rate(){

        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen off the back stack once left, and MULTIPLE_TASK with
        // the document flag opens it in its own task rather than inside this one.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // From API 21 NEW_DOCUMENT is added; older versions get the deprecated
        // CLEAR_WHEN_TASK_RESET flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }
}
