/*
 * Runs screen loading end to end. The SDK is started, the APM flags are written, RNInstabug is
 * built, and the results are read from the shared database through ServiceLocator. Lifecycle work
 * reaches the database through the screen loading executor. For this reason awaitScreenLoadingWork
 * follows every step that hands off work, and the main looper is idled wherever callbacks are
 * posted to it. The second test seeds a stored loading, turns the feature off through
 * refreshFeature, and checks that the row is removed and that a new screen adds nothing.
 */
package com.instabug.apm.screenloading.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.reactlibrary.RNInstabug;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Once APM starts with screen loading on, each screen shown is measured from its activity's
 * lifecycle and its loading stored under the screen's UI trace when it pauses; turning it off
 * drops what was stored and stops measuring.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLoadingManagerTest {

    /**
     * The latch task is queued behind any work already handed to that executor. If countDown is
     * reached within five seconds, that earlier work is taken as done; otherwise the assertion
     * fails.
     */
    private static void awaitScreenLoadingWork() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.getSingleThreadExecutor("screen-loading-executor").execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void shownScreenLoadingIsMeasuredAndStoredWhenItPauses() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ApmPreferences.getApmPreferences().edit()
                .putBoolean("ScreenLoadingEnabled", true).putBoolean("UiTracingEnabled", true).commit();
        // Building RNInstabug after the flags are committed lets the screen loading setup see them
        // both as on.
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        awaitScreenLoadingWork();
        // Clears rows left by earlier work so that the count of 1 below refers only to this
        // screen.
        ServiceLocator.getDatabaseManager().openDatabase().delete("apm_ui_loading", null, null);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Idling the main looper runs posted lifecycle callbacks before the executor is awaited;
        // in the other order the wait could finish before any work was queued.
        shadowOf(Looper.getMainLooper()).idle();
        awaitScreenLoadingWork();
        screen.pause();
        awaitScreenLoadingWork();

        // Columns by index: 0 is ui_trace_id, 1 is start_time, 2 is duration and 3 is stages.
        try (Cursor rows = ServiceLocator.getDatabaseManager().openDatabase()
                .rawQuery("SELECT ui_trace_id, start_time, duration, stages FROM apm_ui_loading", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            JSONObject stages = new JSONObject(rows.getString(3));
            // The stored trace id is expected to equal the loading's start time, and that start
            // time must equal the create stage's start.
            assertEquals(rows.getLong(0), rows.getLong(1));
            assertEquals(rows.getLong(1), stages.getLong("ac_on_c_mus_st"));
            // The whole loading must last at least as long as its create stage, and the resume
            // stage must have a positive length.
            assertTrue(rows.getLong(2) >= stages.getLong("ac_on_c_mus"));
            assertTrue(stages.getLong("ac_on_r_mus") > 0);
        }
    }

    private static int storedLoadings() {
        try (Cursor rows = ServiceLocator.getDatabaseManager().openDatabase()
                .rawQuery("SELECT id FROM apm_ui_loading", null)) {
            return rows.getCount();
        }
    }

    @Test
    public void turningScreenLoadingOffDropsStoredLoadingsAndStopsMeasuring() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ApmPreferences.getApmPreferences().edit()
                .putBoolean("ScreenLoadingEnabled", true).putBoolean("UiTracingEnabled", true).commit();
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        awaitScreenLoadingWork();
        // Seeds one loading under trace 1 so that the drop can be seen as the count going from 1
        // to 0.
        ServiceLocator.getUiLoadingMetricCacheHandler().insert(new UiLoadingData(), 1);

        ApmPreferences.getApmPreferences().edit().putBoolean("ScreenLoadingEnabled", false).commit();
        // The flag is committed first, and refreshFeature then makes the manager act on it. The
        // drop is expected only after the executor has run that work.
        ScreenLoadingServiceLocator.getManager().refreshFeature();
        awaitScreenLoadingWork();
        assertEquals(0, storedLoadings());

        // A full setup and pause while the feature is off must still leave the table empty.
        Robolectric.buildActivity(Activity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idle();
        awaitScreenLoadingWork();
        assertEquals(0, storedLoadings());
    }
}
