/*
 * Inserts and removes execution traces whose session_id is null, sharing the row layout of
 * ExecutionTracesDatabaseHandler.toContentValues with the session traces. Each call opens the
 * database through the manager and logs any RuntimeException instead of throwing it.
 */
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmExecutionTraceEntry;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmSessionEntry;

/**
 * The execution traces stored with no APM session, in the same table as the sessions' traces
 * (their session_id is null). A database error is logged and reads as nothing stored.
 */
public final class DanglingExecutionTracesDatabaseHandler implements ExecutionTraceStore {
    private static final String TABLE = ApmExecutionTraceEntry.TABLE_NAME;
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public DanglingExecutionTracesDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    @Override
    public boolean insertExecutionTrace(ExecutionTrace executionTrace) {
        try {
            long id = databaseManager.openDatabase().insert(TABLE, null,
                    ExecutionTracesDatabaseHandler.toContentValues(null, executionTrace));
            if (id != -1L) {
                executionTrace.setId(id);
            }
            return id != -1L;
        } catch (RuntimeException e) {
            logger.logError("Error while inserting dangling execution trace", e);
            return false;
        }
    }

    @Override
    public void clearAll() {
        try {
            // Only null-session rows are removed; traces stored under sessions stay.
            databaseManager.openDatabase().delete(TABLE, "session_id IS NULL", null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing dangling execution traces", e);
        }
    }

    @Override
    public void clearSynced() {
        try {
            // A trace is removed when it started before the earliest stored session: with sessions
            // starting at 500 and 900, a trace at 400 goes and one at 600 stays. With no sessions
            // MIN is NULL, the comparison is never true, and nothing is removed.
            databaseManager.openDatabase().delete(TABLE, "session_id IS NULL AND start_time < (SELECT MIN(started_at) FROM "
                    + ApmSessionEntry.TABLE_NAME + ")", null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing synced dangling execution traces", e);
        }
    }
}
