/*
 * Covers UI tracing at four levels. The first test starts the full SDK, shows a screen and checks
 * the stored trace and the session's count. The second checks which value UiTraceRepositoryImpl
 * uses as a new trace's start. The third checks how UiTraceCacheManager applies a session limit
 * against a real database. The fourth checks how UiHangFrameTracker sorts frame gaps into slow and
 * frozen time. awaitUiTraceWork waits on the UI traces executor wherever trace work is handed off.
 */
package com.instabug.apm.uitrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import com.instabug.apm.cache.handler.session.SessionMetaDataDatabaseHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceDatabaseHandler;
import com.instabug.apm.cache.model.FrameHangRecord;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandlerImpl;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.apm.uitrace.handler.UiTraceCacheManager;
import com.instabug.apm.uitrace.handler.UiTraceEventHandler;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.repo.UiTraceRepositoryImpl;
import com.instabug.apm.uitrace.uihangs.FrameCallbackRegistry;
import com.instabug.apm.uitrace.uihangs.FrameDropsCalculator;
import com.instabug.apm.uitrace.uihangs.UiHangFrameTracker;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.reactlibrary.RNInstabug;

import android.view.Choreographer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Screens shown after the SDK starts are traced: the trace is stored under the running APM session
 * and counted on it, within the configured limits; dropped frames are measured as UI hangs.
 */
@RunWith(RobolectricTestRunner.class)
public class UiTraceTest {

    /**
     * The latch task queues behind earlier work on the UI traces executor. Reaching countDown
     * within five seconds is taken to mean that work is done.
     */
    private static void awaitUiTraceWork() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        UiTraceServiceLocator.getUiTracesExecutor().execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void shownScreenIsRecordedAsUiTraceOfTheSession() throws InterruptedException {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        // UI tracing is turned on before RNInstabug is built, so the screen shown next is traced.
        ServiceLocator.getApmConfigurationProvider().setUiTracingEnabled(true);
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        awaitUiTraceWork();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing ends the screen's trace; the wait after it lets the trace reach the database
        // before the queries run.
        screen.pause();
        awaitUiTraceWork();

        // Both queries filter by the current session's id, so rows from other sessions do not
        // affect the counts.
        String sessionId = ServiceLocator.getSessionHandler().getCurrentSession().getId();
        SQLiteDatabaseWrapper db = ServiceLocator.getDatabaseManager().openDatabase();
        try (Cursor traces = db.rawQuery("SELECT duration FROM apm_ui_traces WHERE session_id = ?",
                new String[]{sessionId})) {
            assertEquals(1, traces.getCount());
            traces.moveToFirst();
            assertTrue(traces.getLong(0) >= 0);
        }
        try (Cursor counts = db.rawQuery("SELECT ui_traces_total FROM apm_sessions WHERE session_id = ?",
                new String[]{sessionId})) {
            counts.moveToFirst();
            // The session row's ui_traces_total must count the one traced screen.
            assertEquals(1, counts.getInt(0));
        }
    }

    @Test
    public void startedTraceBeginsAtItsTimestampNotAtItsTraceId() {
        // These handlers do nothing, so only the repository's own bookkeeping decides the result.
        UiTraceEventHandler events = new UiTraceEventHandler() {
            public void handleUiTraceInit(UiTraceComponents wrapper, UiTraceInitParams model) {}
            public void handleUiTraceUpdate(UiTraceComponents wrapper, UiTraceEndParams params) {}
            public void handleUiTraceWrapper(UiTraceComponents wrapper) {}
        };
        // The factory copies the start time it is given into the model, so the assertion below
        // shows exactly which value the repository passed in.
        UiTraceRepositoryImpl repo = new UiTraceRepositoryImpl(() -> null, () -> startTime -> {
            UiTraceModel model = new UiTraceModel();
            model.setStartTime(startTime);
            return new UiTraceComponents(model, null, null, null);
        }, new InternalLogger(), events);

        // The first argument, 7, differs from the 1_000_000 timestamps, so a start time of 7 would
        // mean the wrong field was used.
        repo.updateHangs("HomeScreen", new UiTraceInitParams(7L, 1_000_000L, 1_000_000L, 80,
                Boolean.FALSE, "portrait", "HomeScreen", "HomeScreen", false));

        assertEquals(1_000_000L, repo.getLatestTrace("HomeScreen", 0L).getCacheModel().getStartTime());
    }

    @Test
    public void endedTracesBeyondTheSessionLimitAreDroppedAndCounted() {
        Context context = RuntimeEnvironment.getApplication();
        ApmConfigurationProvider configuration = new ApmConfigurationProvider(
                context.getSharedPreferences("ui_trace_limits", Context.MODE_PRIVATE));
        // The limit of 1 is committed after the provider is created; the assertions below expect
        // it to take effect anyway.
        context.getSharedPreferences("ui_trace_limits", Context.MODE_PRIVATE).edit()
                .putInt("UiTraceSessionLimit", 1).commit();
        DatabaseManager database = new DatabaseManager(context);
        InternalLogger logger = new InternalLogger();
        SessionHandlerImpl sessions = new SessionHandlerImpl(database, logger);
        String sessionId = sessions.startNewSession(null).getId();
        UiTraceCacheManager manager = new UiTraceCacheManager(new UiTraceDatabaseHandler(database, logger),
                new SessionMetaDataDatabaseHandler(database, logger), configuration, logger);

        // A trace with no session id is expected to come back without flag 1 set.
        UiTraceModel withoutSession = new UiTraceModel();
        manager.updateUiTrace(withoutSession);
        assertTrue(!withoutSession.hasFlag((byte) 1));
        // Two traces, each updated twice. The session is expected to count 2 in total, not 4, to
        // drop 1 over the limit of 1, and to store one row.
        for (int i = 0; i < 2; i++) {
            UiTraceModel trace = new UiTraceModel();
            trace.setSessionId(sessionId);
            manager.updateUiTrace(trace);
            manager.updateUiTrace(trace);
        }

        SQLiteDatabaseWrapper db = database.openDatabase();
        try (Cursor counts = db.rawQuery("SELECT ui_traces_total, ui_traces_dropped FROM apm_sessions"
                + " WHERE session_id = ?", new String[]{sessionId})) {
            counts.moveToFirst();
            assertEquals(2, counts.getInt(0));
            assertEquals(1, counts.getInt(1));
        }
        try (Cursor traces = db.rawQuery("SELECT COUNT(*) FROM apm_ui_traces WHERE session_id = ?",
                new String[]{sessionId})) {
            traces.moveToFirst();
            assertEquals(1, traces.getInt(0));
        }
    }

    @Test
    public void framesLaterThanTheThresholdsAreSlowOrFrozen() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ui_hangs", Context.MODE_PRIVATE).edit()
                .putBoolean("UiHangsEnabled", true).commit();
        ApmConfigurationProvider configuration = new ApmConfigurationProvider(
                context.getSharedPreferences("ui_hangs", Context.MODE_PRIVATE));
        // These callbacks do nothing, so Choreographer is never involved and frames are fed by
        // calling doFrame directly.
        FrameCallbackRegistry registry = new FrameCallbackRegistry() {
            @Override
            public void addFrameCallback(Choreographer.FrameCallback callback) {
            }

            @Override
            public void removeFrameCallback(Choreographer.FrameCallback callback) {
            }
        };
        UiHangFrameTracker tracker = new UiHangFrameTracker(configuration, registry, new FrameDropsCalculator());
        // No frame record exists before start() is called.
        assertNull(tracker.getFrameModel());

        tracker.start();
        // doFrame takes nanoseconds, so ms is one millisecond in nanoseconds.
        long ms = 1_000_000L;
        // The gaps between frames are 10 ms, 50 ms and 800 ms. The 10 ms gap counts as neither
        // slow nor frozen. The 50 ms gap adds 50_000 µs to slow. The 800 ms gap adds 800_000 µs to
        // both slow and frozen.
        tracker.doFrame(0);
        tracker.doFrame(10 * ms);
        tracker.doFrame(60 * ms);
        tracker.doFrame(860 * ms);
        tracker.stop();

        FrameHangRecord hangs = tracker.getFrameModel();
        assertEquals(50_000 + 800_000, hangs.getSlowFramesDuration());
        assertEquals(800_000, hangs.getFrozenFramesDuration());
        // reset() drops the record, so getFrameModel returns null again.
        tracker.reset();
        assertNull(tracker.getFrameModel());
    }
}
