/*
 * Base for the Robolectric tests. Each class starts the guides server once, and each test fetches
 * the application, creates the manifest's content providers, then waits until package_name is
 * stored. waitFor, launch and nextStarted are shared helpers for looper driving, activity start-up
 * and intent checks.
 */
package com.bramevia.telegra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import guidesapi.GuidesApi;
import start.AppStart;

/** Starts each test from the app's own start, against the stand-in guides API. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    ApplicationClass app;

    @BeforeClass
    public static void serve() throws Exception {
        GuidesApi.start();
    }

    @Before
    public void started() throws Exception {
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
        AppStart.installProviders(app);
        // Without this wait, tests could run before the start-up config arrives; if it never
        // arrives, the assert in waitFor fails the set-up.
        waitFor(() -> app.preferences.contains("package_name"));
    }

    /** Lets the main thread run, on Robolectric's clock, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Polls at most 500 rounds. Each sleeps 20 ms of real time so other threads can progress,
        // then advances the main looper by 100 ms so posted callbacks run. That gives about 10 s
        // real time and 50 s looper time before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setClass aims the given intent at the activity, so callers pass only extras. setup()
        // runs create, start and resume before the instance is returned.
        return Robolectric.buildActivity(activity, intent.setClass(app, activity)).setup().get();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
