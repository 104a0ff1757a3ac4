/*
 * Builds the replay monitoring pieces by hand, with one configurations object and one data store
 * shared by the monitor, its logging controller and the garbage collector. Session "s1" is started
 * and a capture error "e7" logged. The test then polls until the error reaches the session's
 * analytics file. A data controller over the same store then collects s1 into session data under
 * the feature key "sra". Writes go through the PoolProvider executors, so they land off the test
 * thread.
 */
package com.instabug.library.sessionreplay.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations;
import com.instabug.library.util.SchedulerWrapper;
import com.instabug.library.util.threading.PoolProvider;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session replay's monitoring, put together as its service locator does: a started session gets its
 * analytics file, a capture error is written to it after the throttle window, and the session's
 * report collects it.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionReplayMonitorTest {
    @Test
    public void startedSessionsAnalyticsAreWrittenAndCollected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionReplayConfigurations configurations = SessionReplayConfigurations.create();
        // Enabled before the monitor exists; the logging controller and the monitor are both
        // handed this same object.
        configurations.applyOverride("{\"session_replay\":{\"enabled\":true}}");
        MonitoringDataStore store = new MonitoringDataStore(PoolProvider.getInstance().getOrderedExecutor(),
                new SchedulerWrapper(PoolProvider.getInstance().getScheduledExecutor()), factory(context));
        // A cache that answers every lookup with an empty list, so the garbage collector gets no
        // sessions from it.
        SessionCacheManager noSessions = (ids, limit) -> Collections.emptyList();
        SessionReplayMonitor monitor = new SessionReplayMonitor(PoolProvider.getInstance().getOrderedExecutor(),
                new LoggingController(store, configurations), store, factory(context),
                com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus.INSTANCE, configurations,
                new SessionGarbageCollector(noSessions, store));

        monitor.onSessionStarted("s1");
        // Logged after the start, so the error belongs to s1.
        monitor.onNewEvent(new AnalyticsEvent.CaptureError("e7", null));
        File analytics = new File(AttachmentManager.getAttachmentInternalDirectory(context), "sr-monitoring/s1/analytics.txt");
        // Polls every 100 ms for up to 10 s until the file has content, since the write waits out
        // the throttle window on the scheduled executor.
        long deadline = System.currentTimeMillis() + 10_000;
        while (analytics.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Parsing first means the test also fails if the file does not hold one complete JSON
        // object.
        assertTrue(new JSONObject(kotlin.io.FilesKt.readText(analytics, kotlin.text.Charsets.UTF_8)).toString().contains("e7"));

        Map collected = new SessionReplayDataController(store, new SessionSummaryMapper())
                .collectSessionsData(Collections.singletonList("s1"));
        assertEquals("sra", ((IBGSessionData) collected.get("s1")).getFeatureKey());
    }

    /**
     * Each call makes a new factory over the same context and attachment directory, so the store
     * and the monitor resolve the same paths.
     */
    private static MonitoringDirectory.MonitoringDirectoryFactory factory(Context context) {
        return new MonitoringDirectory.MonitoringDirectoryFactory(() -> context, AttachmentManager::getAttachmentInternalDirectory);
    }
}
