/*
 * Drives the React Native countdown timer and shimmer views through their view managers under
 * Robolectric and reads what they show. The countdown tests set a match start relative to the
 * application's synced clock, attach the view to an activity, then read its text. The shimmer test
 * checks that attaching starts the shimmer and that the animating prop stops it. The context
 * fields nest: the themed context wraps the React context, which wraps the application.
 */
package com.garmeza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.bridge.NativeShimmerView;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactTimerAndShimmerViewsTest {
    /**
     * The cast is needed for getSyncedTime, the clock every start time below is built from.
     */
    private final DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
    private final ReactApplicationContext reactContext = new ReactApplicationContext(app);
    private final ThemedReactContext themed = new ThemedReactContext(reactContext, app);

    @Test
    public void theCountdownShowsTheTimeLeftToTheMatchStartWithItsPrefixAndSuffix() {
        CountDownTimerManager manager = new CountDownTimerManager(reactContext);
        CountDownTimerTextView timer = manager.createViewInstance(themed);
        long minute = 60_000L;
        // The start is 2 h 5 min 30 s ahead. The extra 30 s keeps the minutes at 5 while the test
        // runs, so the default format reads 2h 5m.
        manager.setMatchStartTime(timer, String.valueOf(app.getSyncedTime() + 125 * minute + 30_000L));
        manager.setPrependText(timer, "Starts in ");
        manager.setAppendText(timer, "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(timer);
        assertEquals("Starts in 2h 5m", timer.getText().toString());

        // These flags switch to the colon form with seconds. The view is then re-attached, so its
        // text is rebuilt with them.
        manager.setShowColonFlagInTimer(timer, true);
        manager.setShowSecondsFlag(timer, true);
        ((ViewGroup) timer.getParent()).removeView(timer);
        activity.setContentView(timer);
        // The seconds are matched by pattern because the clock keeps running. The message argument
        // shows the actual text if the match fails.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("Starts in 02:05:[0-9]{2}"));
    }

    @Test
    public void aStartTimeGivenOnceTheTimerIsShownStartsTheCountdown() throws Exception {
        CountDownTimerManager manager = new CountDownTimerManager(reactContext);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Made on a plain screen, so the timer's end (no start time yet) reaches no script.
        CountDownTimerTextView timer = new CountDownTimerTextView(activity);
        manager.setAppendText(timer, "");
        activity.setContentView(timer);
        assertEquals("0s", timer.getText().toString());

        // The start time arrives after the view is already on screen, so it has to restart the
        // countdown without a new attach.
        manager.setMatchStartTime(timer, String.valueOf(app.getSyncedTime() + 125 * 60_000L + 30_000L));
        // Polls up to 100 times, 20 ms apart (about 2 s), running the main looper's queued work
        // each time, until the text leaves 0s.
        for (int i = 0; i < 100 && timer.getText().toString().equals("0s"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2h 5m", timer.getText().toString());
    }

    @Test
    public void theShimmerRunsAsItsAnimatingPropSays() {
        NativeShimmerViewManager manager = new NativeShimmerViewManager(reactContext);
        NativeShimmerView shimmer = new NativeShimmerView(themed);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(shimmer);
        // Attaching alone starts the shimmer; no prop has been set yet.
        assertTrue(shimmer.isShimmerStarted());

        manager.setAnimating(shimmer, false);
        assertFalse(shimmer.isShimmerStarted());
    }
}
