/*
 * Checks the performance tracker's log: what track adds, that configure turns tracking off and on,
 * that resetLogs empties the log, and that a tracker view logs under its tag name when drawn. The
 * view's entry shows up in a separately built module's logs, so the log is shared rather than held
 * per module. For that reason each test clears it first.
 */
package com.ellenix;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackerTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /**
     * Reads the logs through the promise API: the resolve callback stores its first argument, and
     * reject is null. The value is read right after getLogs, so this relies on getLogs resolving
     * before it returns.
     */
    private static ReadableArray logs(PerformanceTrackerModule module) {
        List<Object> resolved = new ArrayList<>();
        module.getLogs(new PromiseImpl(args -> resolved.add(args[0]), null));
        return (ReadableArray) resolved.get(0);
    }

    @Test
    public void trackedScreensAreLoggedUntilResetAndNotWhileDisabled() {
        PerformanceTrackerModule module = new PerformanceTrackerModule(context);
        // A null map is accepted here; later an empty map clears the log the same way.
        module.resetLogs(null);
        module.track("home", 420, JavaOnlyMap.of("fps", 58.0));
        // The lobby call made while tracking is off adds nothing, even though tracking is back on
        // when the logs are read, so only home's entry remains.
        module.configure(JavaOnlyMap.of("enabled", false));
        module.track("lobby", 900, null);
        module.configure(JavaOnlyMap.of("enabled", true));

        assertEquals("PerformanceTracker", module.getName());
        assertEquals(1, logs(module).size());
        assertEquals("home", logs(module).getMap(0).getString("tag"));
        // The duration 420 comes back as a double under screenInteractiveTime, and the extra map's
        // fps is merged into the same entry.
        assertEquals(420.0, logs(module).getMap(0).getDouble("screenInteractiveTime"), 0);
        assertEquals(58.0, logs(module).getMap(0).getDouble("fps"), 0);
        module.resetLogs(JavaOnlyMap.of());
        assertEquals(0, logs(module).size());
    }

    @Test
    public void aTrackedViewLogsOnlyItsFirstDraw() {
        PerformanceTrackerModule module = new PerformanceTrackerModule(context);
        module.resetLogs(null);
        PerformanceTrackerView view = new PerformanceTrackerView(context);
        view.setTagName("contest");
        Canvas canvas = new Canvas();
        view.draw(canvas);
        view.draw(canvas);

        assertEquals(1, logs(module).size());
        assertEquals("contest", logs(module).getMap(0).getString("tag"));
    }
}
