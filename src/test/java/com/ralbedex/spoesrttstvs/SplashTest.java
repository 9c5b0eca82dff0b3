/*
 * Runs the real start-up path against a local ConfigServer. The application class and the launcher
 * activity come from the manifest, Config.JSON_URL points at the server, and Config.data is
 * cleared so that a finished fetch can be detected by polling. One test expects the config to
 * arrive and the first screen to follow. Two others spoil the first attempt, by removing the
 * active network or by requesting a missing file. They then restore the condition and expect the
 * error state, its dialog and a working retry.
 */
package com.ralbedex.spoesrttstvs;

import static com.ralbedex.spoesrttstvs.TestSupport.idleFor;
import static com.ralbedex.spoesrttstvs.TestSupport.nextStarted;
import static com.ralbedex.spoesrttstvs.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new ConfigServer();
        Config.data = null;
        // Read on each fetch, so the tests can change it between a failed attempt and the retry.
        Config.JSON_URL = server.url("/config.json");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The app starts as Android starts it: MyApp from the manifest, then the launcher activity. */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApp);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    @Test
    public void launchFetchesConfigThenOpensFirstScreen() throws Exception {
        Activity splash = launch();
        waitUntil(() -> Config.data != null);
        assertEquals("admob", Config.data.Banner_1);
        assertFalse(Config.data.is_app_suspended);
        // First1Activity must not start within 600 ms after the config arrives, and must have
        // started by 700 ms.
        idleFor(600);
        assertEquals(null, nextStarted(splash));
        idleFor(100);
        String showing = nextStarted(splash);
        assertEquals(".First1Activity", showing);
        assertTrue(splash.isFinishing());
        System.out.println("Showing: " + splash.getPackageName() + showing);
    }

    private void assertErrorShownThenRetryMovesOn(Activity splash) throws Exception {
        View tryAgain = splash.findViewById(R.id.try_again_button);
        waitUntil(() -> tryAgain.getVisibility() == View.VISIBLE);
        // The loading animation stays hidden while Try again shows, and returns on retry.
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.no_connection_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());

        tryAgain.performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animationView).getVisibility());
        waitUntil(() -> Config.data != null);
        // Waits out the same 600 to 700 ms window after the retried fetch, in one step.
        idleFor(700);
        assertEquals(".First1Activity", nextStarted(splash));
    }

    @Test
    public void offlineShowsTryAgainUntilNetworkReturns() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // There is no active network only during the first launch; the network is restored before
        // the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = launch();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertErrorShownThenRetryMovesOn(splash);
    }

    @Test
    public void failedFetchShowsTryAgainUntilFetchWorks() throws Exception {
        // The first fetch asks for missing.json so that it fails; the retry uses the real path.
        Config.JSON_URL = server.url("/missing.json");
        Activity splash = launch();
        Config.JSON_URL = server.url("/config.json");
        assertErrorShownThenRetryMovesOn(splash);
    }
}
