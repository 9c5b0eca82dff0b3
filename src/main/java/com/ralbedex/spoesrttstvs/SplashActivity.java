/*
 * Downloads the app's configuration JSON, stores it in Config.data for the later screens,
 * initializes OneSignal with the id it carries, then opens First1Activity. With no network, or on
 * a request error, it swaps the progress bar for a try-again button and shows the connection error
 * dialog. The button hides itself and repeats the check. All attempts share one Volley queue,
 * which is stopped in onDestroy.
 */
package com.ralbedex.spoesrttstvs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.ralbedex.spoesrttstvs.utils.ConnectionManager;
import com.ralbedex.spoesrttstvs.utils.Data;

public class SplashActivity extends AppCompatActivity {
	private ConnectionManager connectionManager;
	ProgressBar progressBar;
	private Button tryAgainButton;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		tryAgainButton = findViewById(R.id.try_again_button);
		progressBar = findViewById(R.id.animationView);
		this.connectionManager = new ConnectionManager(this);
		// isNetworkAvailable only gates the request; a failed GET still falls through to the error
		// callback below.
		if (this.connectionManager.isNetworkAvailable()) {
			loadData();
		} else {
			visibilityHandler(true);
			this.connectionManager.showErrorDialog();
		}
		this.tryAgainButton.setOnClickListener(view -> {
			visibilityHandler(false);
			if (connectionManager.isNetworkAvailable()) {
				loadData();
			} else {
				visibilityHandler(true);
				connectionManager.showErrorDialog();
			}
		});
	}

	private void loadData() {
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Config.JSON_URL, null, response -> {
			// Gson maps the JSON onto Data fields by name; every step screen later reads its ad
			// slots from this object.
			Config.data = new Gson().fromJson(String.valueOf(response), Data.class) ;
			Log.d("TAG_TAG",Config.data.onesignal_id);

			OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
			// OneSignal Initialization
			OneSignal.initWithContext(this);
			// The app id comes from the downloaded JSON, so OneSignal can only be set up inside
			// this success callback.
			OneSignal.setAppId(Config.data.onesignal_id);
			Done();
		}, error -> {
			visibilityHandler(true);
			connectionManager.showErrorDialog();
		});
		// One queue serves every retry; onDestroy stops its threads.
		if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);

		requestQueue.add(jsonObjectRequest);
		// Dropping stored responses means a later retry cannot be answered from Volley's cache.
		requestQueue.getCache().clear();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) requestQueue.stop();
	}

	private void visibilityHandler(boolean tryAgainIsAppeared) {
		if (tryAgainIsAppeared) {
			tryAgainButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			tryAgainButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void Done() {
		new Handler().postDelayed(() -> {
			startActivity(new Intent(SplashActivity.this, First1Activity.class));
			// finish removes the splash screen, so pressing back from First1Activity does not
			// return to it.
			finish();
		}, 700);
	}
}
