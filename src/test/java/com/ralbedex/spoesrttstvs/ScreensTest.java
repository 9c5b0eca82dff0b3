/*
 * Drives every screen through Robolectric with the sample config. It covers the two-second loading
 * dialog, the suspended-app update dialog, the Start chain, the exit dialog, the counter, the
 * channel grid, the player controls and the store links. RxJava's computation scheduler is swapped
 * for a TestScheduler before each test and restored afterwards. The counter therefore moves only
 * when counterClock is advanced, and the main looper is moved separately with idleFor.
 */
package com.ralbedex.spoesrttstvs;

import static com.ralbedex.spoesrttstvs.TestSupport.click;
import static com.ralbedex.spoesrttstvs.TestSupport.idleFor;
import static com.ralbedex.spoesrttstvs.TestSupport.nextStarted;
import static com.ralbedex.spoesrttstvs.TestSupport.open;
import static com.ralbedex.spoesrttstvs.TestSupport.through;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pavlospt.CircleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Every screen class, with First1Activity first; the up test skips index 0.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(First1Activity.class,
            Second2Activity.class, Third3Activity.class, Fourth4Activity.class, Fifth5Activity.class,
            Sixth66Activity.class, Seventh7Activity.class, Eighth8Activity.class);
    /**
     * Moves only on advanceTimeBy, so counter ticks can be counted exactly.
     */
    private final TestScheduler counterClock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        Config.data = TestSupport.sampleData();
        // Every computation-scheduler lookup returns counterClock until tearDown resets the
        // plugins.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> counterClock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Asserts that the action opens the store page of the id: market: first, the web page when no app takes market:. */
    private static void assertStorePage(Activity activity, Runnable action, String id) {
        action.run();
        assertEquals("market://details?id=" + id, shadowOf(activity).getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity fail for an intent no activity resolves, which
        // forces the web fallback on the second run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Registers a browser for VIEW https intents, so the web URL resolves while market: still
        // does not.
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        action.run();
        assertEquals("https://play.google.com/store/apps/details?id=" + id,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyScreenShowsLoadingDialogForTwoSecondsOrUntilClosed() {
        for (Class<? extends Activity> type : SCREENS) {
            // Showing a screen moves the clock on by some frames: the dialog goes 2 s after a time in between.
            long start = SystemClock.uptimeMillis();
            Robolectric.buildActivity(type).setup();
            long shown = SystemClock.uptimeMillis();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            // Lands at start + 1999 ms. If showing took 16 ms, then shown = start + 16 and this
            // idles 1983 ms, the last moment the dialog must still be up if its timer began at
            // start.
            idleFor(start + 1999 - shown);
            assertTrue(type.getSimpleName(), dialog.isShowing());
            // Then 17 more ms reach shown + 2000, the first moment the dialog must be gone if its
            // timer began at shown.
            idleFor(shown - start + 1);
            assertFalse(type.getSimpleName(), dialog.isShowing());
            // Closed sooner (Back, rotation): the dialog goes with the screen, not after it.
            Robolectric.buildActivity(type).setup().pause().stop().destroy();
            // A screen destroyed right after setup must have its dialog dismissed at once, not
            // when the timer fires.
            assertFalse(type.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void suspendedAppAsksForUpdate() throws Exception {
        Config.data.is_app_suspended = true;
        First1Activity first = Robolectric.buildActivity(First1Activity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(Config.data.update_title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(Config.data.update_message, ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        View update = dialog.findViewById(R.id.btn_update);
        // The sample update_URL is a package id, so the button opens that id's store page.
        assertStorePage(first, update::performClick, Config.data.update_URL);
        // A full https value is opened as given rather than treated as an id.
        Config.data.update_URL = "https://example.org/app";
        update.performClick();
        assertEquals("https://example.org/app", shadowOf(first).getNextStartedActivity().getDataString());
    }

    @Test
    public void startLeadsFromFirstToFourthScreen() {
        First1Activity first = open(First1Activity.class);
        click(first, "Start");
        // Nothing starts in the first 1999 ms after the click; the next millisecond starts the
        // second screen.
        idleFor(1999);
        assertNull(nextStarted(first));
        idleFor(1);
        assertEquals(".Second2Activity", nextStarted(first));
        assertEquals(".Third3Activity", through(open(Second2Activity.class), "Start"));
        assertEquals(".Fourth4Activity", through(open(Third3Activity.class), "Start"));
    }

    @Test
    public void privacyPolicyOpensInBrowser() {
        First1Activity first = open(First1Activity.class);
        click(first, "Privacy policy");
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/policy", intent.getDataString());
    }

    @Test
    public void backOnFirstScreenOpensExitDialog() {
        First1Activity first = open(First1Activity.class);
        first.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        // Runs anything the cancel click posted to the main looper before checking.
        idleFor(0);
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());
        // Rate opens the store page of the app's own package.
        assertStorePage(first, () -> {
            first.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.rateBtn).performClick();
        }, first.getPackageName());
        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void counterRunsToHundredThenOpensFifthScreen() {
        Fourth4Activity fourth = open(Fourth4Activity.class);
        CircleView circle = fourth.findViewById(R.id.progrs);
        // The first 220 ms tick shows 0 %, and each further tick adds one, so 100 ticks (22000 ms)
        // show 99 %.
        counterClock.advanceTimeBy(220, TimeUnit.MILLISECONDS);
        // Runs the title updates that the ticks posted to the main looper.
        idleFor(0);
        assertEquals("0 %", circle.getTitleText());
        counterClock.advanceTimeBy(220 * 99, TimeUnit.MILLISECONDS);
        idleFor(0);
        assertEquals("99 %", circle.getTitleText());
        // The 101st tick ends the count: the title reads Finish in colorPrimary instead of 100 %.
        counterClock.advanceTimeBy(220, TimeUnit.MILLISECONDS);
        idleFor(0);
        assertEquals("Finish", circle.getTitleText());
        assertEquals(ContextCompat.getColor(fourth, R.color.colorPrimary), circle.getTitleColor());
        // Two seconds after Finish, the fifth screen starts and the counter screen finishes.
        idleFor(2000);
        assertEquals(".Fifth5Activity", nextStarted(fourth));
        assertTrue(fourth.isFinishing());
    }

    @Test
    public void leavingCounterEarlyStopsIt() {
        ActivityController<Fourth4Activity> controller = Robolectric.buildActivity(Fourth4Activity.class).setup();
        // Four ticks take the title from 0 to 3 %.
        counterClock.advanceTimeBy(220 * 4, TimeUnit.MILLISECONDS);
        idleFor(0);
        controller.pause().stop().destroy();
        // 30 s would be about 136 more ticks; none may reach the destroyed screen, and 3 s of
        // looper time must start nothing.
        counterClock.advanceTimeBy(30, TimeUnit.SECONDS);
        idleFor(3000);
        assertEquals("3 %", ((CircleView) controller.get().findViewById(R.id.progrs)).getTitleText());
        assertNull(nextStarted(controller.get()));
    }

    @Test
    public void fifthScreenOpensChannels() {
        assertEquals(".Sixth66Activity", through(open(Fifth5Activity.class), "Next"));
    }

    @Test
    public void channelTapOpensPlayer() {
        Sixth66Activity sixth = open(Sixth66Activity.class);
        RecyclerView grid = sixth.findViewById(R.id.Gridviewchan);
        // Ten channels, the first titled Channel (244P).
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Channel (244P)", ((TextView) grid.getChildAt(0).findViewById(R.id.channel_name)).getText());
        // Tapping a row, here the second, starts the player after the 2 s delay.
        grid.getChildAt(1).performClick();
        idleFor(2000);
        assertEquals(".Seventh7Activity", nextStarted(sixth));
    }

    @Test
    public void playArrowFlipsStateAndStartOpensEighth() {
        Seventh7Activity seventh = open(Seventh7Activity.class);
        ImageView play = seventh.findViewById(R.id.Play_Arrow);
        View loader = seventh.findViewById(R.id.CircularLoader), active = seventh.findViewById(R.id.ActivitTEXT);
        // Each row gives the icon after a click, then the loader's and the text's visibility; the
        // first click shows the play arrow, the second the pause icon.
        int[][] states = {{R.drawable.ic_play_arrow, View.GONE, View.VISIBLE}, {R.drawable.ic_pause, View.VISIBLE, View.GONE}};
        for (int[] state : states) {
            play.performClick();
            assertEquals(state[0], play.getTag());
            // The tag holds the same resource id as the drawable, so both are checked.
            assertEquals(state[0], shadowOf(play.getDrawable()).getCreatedFromResId());
            assertEquals(state[1], loader.getVisibility());
            assertEquals(state[2], active.getVisibility());
            // Every toggle also starts the eighth screen.
            assertEquals(".Eighth8Activity", nextStarted(seventh));
        }
        assertEquals(".Eighth8Activity", through(seventh, "Start"));
    }

    @Test
    public void starOpensStorePage() {
        Eighth8Activity eighth = open(Eighth8Activity.class);
        assertStorePage(eighth, () -> click(eighth, "Rate us"), eighth.getPackageName());
    }

    @Test
    public void upGoesBackOnScreensTwoToEight() {
        // Skips First1Activity; each later screen must finish on the home menu item.
        for (Class<? extends Activity> type : SCREENS.subList(1, SCREENS.size())) {
            Activity activity = open(type);
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
