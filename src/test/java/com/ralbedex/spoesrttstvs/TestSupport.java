package com.ralbedex.spoesrttstvs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralbedex.spoesrttstvs.utils.Data;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestSupport {
    private TestSupport() {
    }

    /** The stubs/ sample config, as the splash would parse it. */
    static Data sampleData() throws IOException {
        // The path is relative, so tests must run with the module folder as the working directory.
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "config.json"))) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    /** Opens the screen and lets its 2 s loading dialog close. */
    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idleFor(2000);
        return activity;
    }

    /** Clicks the text, then waits out the loading delay and the interstitial: what opened? */
    static String through(Activity activity, String text) {
        click(activity, text);
        // Covers the 2 s wait after a click and an interstitial that closes at once.
        idleFor(2000);
        return nextStarted(activity);
    }

    static void idleFor(long millis) {
        // Runs every task due in the window while moving the looper clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background threads (Volley) work. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 15 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time, and the looper idles each turn so their
            // posted replies run.
            Thread.sleep(20);
        }
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, String text) {
        // When no view has the text, withText gives null and the click throws.
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    /** The activity class of the next started intent, or null when none was started. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The short name is relative to the package, such as ".Second2Activity". Each call takes
        // the next intent.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
