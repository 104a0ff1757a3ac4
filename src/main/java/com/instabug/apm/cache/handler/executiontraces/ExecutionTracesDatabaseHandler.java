/*
 * Reads, counts and prunes the execution traces stored under APM sessions. They share one table
 * with the dangling traces, so every delete here is limited to rows with a session_id. Each call
 * opens the database through the manager, and any RuntimeException is logged and turned into an
 * empty list, false, zero or no change.
 */
package com.instabug.apm.cache.handler.executiontraces;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmExecutionTraceEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmSessionEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The execution traces of APM sessions, kept in the SDK database (apm_execution_traces). A
 * database error is logged and reads as nothing stored.
 */
public final class ExecutionTracesDatabaseHandler implements ExecutionTracesCache {
    private static final String TABLE = ApmExecutionTraceEntry.TABLE_NAME;
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public ExecutionTracesDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    private SQLiteDatabaseWrapper db() {
        return databaseManager.openDatabase();
    }

    /**
     * The trace's row, under the given session (null for a dangling trace).
     */
    static ContentValues toContentValues(String sessionId, ExecutionTrace trace) {
        // DanglingExecutionTracesDatabaseHandler also calls this, with a null session; no id is
        // put, so the database assigns it.
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("name", trace.getName());
        values.put("start_time", trace.getStartTime());
        values.put("duration", trace.getDuration());
        return values;
    }

    @Override
    public List<ExecutionTrace> getExecutionTraces(String sessionId) {
        List<ExecutionTrace> traces = new ArrayList<>();
        // ORDER BY id gives insertion order, and the indices read below follow this select's
        // columns.
        try (Cursor cursor = db().rawQuery("SELECT id, name, start_time, duration FROM " + TABLE
                + " WHERE session_id = ? ORDER BY id", new String[]{sessionId})) {
            while (cursor.moveToNext()) {
                ExecutionTrace trace = new ExecutionTrace(cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
                trace.setId(cursor.getLong(0));
                traces.add(trace);
            }
        } catch (RuntimeException e) {
            logger.logError("Error while reading execution traces", e);
        }
        return traces;
    }

    @Override
    public boolean insertExecutionTrace(String sessionId, ExecutionTrace executionTrace) {
        try {
            long id = db().insert(TABLE, null, toContentValues(sessionId, executionTrace));
            if (id != -1L) {
                // The model gets its row id only on a successful insert.
                executionTrace.setId(id);
            }
            return id != -1L;
        } catch (RuntimeException e) {
            logger.logError("Error while inserting execution trace", e);
            return false;
        }
    }

    @Override
    public int getTraceCount(String sessionId, long maxExecutionTraces) {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE session_id = ?",
                new String[]{sessionId})) {
            // An empty result counts as 0, and the count is capped at the maximum: 12 rows with a
            // maximum of 10 returns 10.
            int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            return (int) Math.min(count, maxExecutionTraces);
        } catch (RuntimeException e) {
            // A failed count reads as zero traces.
            logger.logError("Error while counting execution traces", e);
            return 0;
        }
    }

    @Override
    public void deleteTraces(long executionTracesRetention) {
        try {
            // Keeps the retention count of newest session traces by id, across all sessions
            // together, and deletes the rest; dangling rows are never touched. With retention 3
            // and session rows 1 to 5, rows 1 and 2 are deleted.
            db().delete(TABLE, "session_id IS NOT NULL AND id NOT IN (SELECT id FROM " + TABLE
                            + " WHERE session_id IS NOT NULL ORDER BY id DESC LIMIT ?)",
                    new String[]{String.valueOf(executionTracesRetention)});
        } catch (RuntimeException e) {
            logger.logError("Error while applying the retention of execution traces", e);
        }
    }

    @Override
    public void clearAll() {
        try {
            // Dangling traces are kept; DanglingExecutionTracesDatabaseHandler.clearAll removes
            // those.
            db().delete(TABLE, "session_id IS NOT NULL", null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing execution traces", e);
        }
    }

    @Override
    public void clearSynced() {
        try {
            // A trace is removed once its session_id no longer appears in the sessions table.
            db().delete(TABLE, "session_id IS NOT NULL AND session_id NOT IN (SELECT session_id FROM "
                    + ApmSessionEntry.TABLE_NAME + ")", null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing synced execution traces", e);
        }
    }
}
