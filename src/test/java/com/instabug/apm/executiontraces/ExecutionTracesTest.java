/*
 * Covers execution trace storage in two scenarios. The first inserts through
 * ExecutionTracesHandler after the SDK starts, then reads the row and the session's
 * execution_traces_count back. The second drives the database handlers directly on a fresh
 * DatabaseManager and session, and its steps run in a fixed order: a dangling trace is written
 * before the session exists, then three traces under the session. Capping, retention and the two
 * clearSynced calls come last, with the session row deleted before its traces are cleared.
 */
package com.instabug.apm.executiontraces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.instabug.apm.cache.handler.executiontraces.DanglingExecutionTracesDatabaseHandler;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTracesDatabaseHandler;
import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.executiontraces.ExecutionTracesHandler;
import com.instabug.apm.handler.session.SessionHandlerImpl;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.reactlibrary.RNInstabug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Execution traces stored after the SDK starts go under the running APM session and are counted
 * on it; the per-session count is capped, the cache keeps the newest traces, and the traces of sent
 * sessions and dangling traces older than every session are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecutionTracesTest {

    @Test
    public void traceIsStoredUnderTheRunningSessionAndCounted() {
        // Both start calls come before the session lookup, so the handler has a running session to
        // store under.
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        String sessionId = ServiceLocator.getSessionHandler().getCurrentSession().getId();

        ExecutionTracesHandler handler = new ExecutionTracesHandler();
        // The handler gets no session id; it files the trace under the running session, which the
        // lookup by sessionId confirms.
        assertTrue(handler.insertExecutionTrace(new ExecutionTrace("ml_inference", 1000L, 40L)));

        assertEquals("ml_inference", handler.getExecutionTraces(sessionId).get(0).getName());
        SQLiteDatabaseWrapper db = ServiceLocator.getDatabaseManager().openDatabase();
        try (Cursor counts = db.rawQuery("SELECT execution_traces_count FROM apm_sessions WHERE session_id = ?",
                new String[]{sessionId})) {
            counts.moveToFirst();
            assertEquals(1, counts.getInt(0));
        }
    }

    @Test
    public void countIsCappedRetentionKeepsNewestAndSyncedTracesAreCleared() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseManager database = new DatabaseManager(context);
        InternalLogger logger = new InternalLogger();
        ExecutionTracesDatabaseHandler traces = new ExecutionTracesDatabaseHandler(database, logger);
        DanglingExecutionTracesDatabaseHandler dangling = new DanglingExecutionTracesDatabaseHandler(database, logger);
        assertTrue(dangling.insertExecutionTrace(new ExecutionTrace("before", 1L, 5L)));
        // Started after the dangling insert, so that trace predates the session.
        String sessionId = new SessionHandlerImpl(database, logger).startNewSession(null).getId();
        for (int i = 0; i < 3; i++) {
            // Names t0, t1 and t2 follow insertion order, each stamped with the current time.
            traces.insertExecutionTrace(sessionId, new ExecutionTrace("t" + i, System.currentTimeMillis(), 5L));
        }

        // Three stored traces capped at 2 report a count of 2.
        assertEquals(2, traces.getTraceCount(sessionId, 2));
        // Keeping 2 removes the oldest, t0, which leaves t1 first and two traces in all.
        traces.deleteTraces(2);
        assertEquals("t1", traces.getExecutionTraces(sessionId).get(0).getName());
        assertEquals(2, traces.getExecutionTraces(sessionId).size());

        // Clears the dangling trace, which is older than the session.
        dangling.clearSynced();
        // With the session row removed first, its traces belong to no session, and the final count
        // below expects none left.
        database.openDatabase().delete("apm_sessions", "session_id = ?", new String[]{sessionId});
        traces.clearSynced();
        try (Cursor left = database.openDatabase().rawQuery("SELECT COUNT(*) FROM apm_execution_traces", null)) {
            left.moveToFirst();
            assertEquals(0, left.getInt(0));
        }
    }
}
