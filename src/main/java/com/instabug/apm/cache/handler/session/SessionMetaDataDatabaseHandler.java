package com.instabug.apm.cache.handler.session;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmSessionEntry;

/**
 * The sessions' record counts, kept in their rows of the sessions table. A database error is
 * logged and leaves the counts as they were.
 */
public final class SessionMetaDataDatabaseHandler implements SessionMetaDataCacheHandler {
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public SessionMetaDataDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    /**
     * Runs one statement; the column names are the table's own, the values are parameters.
     */
    private boolean run(String sql, Object... args) {
        try {
            databaseManager.openDatabase().execSQL(sql, args);
            return true;
        } catch (RuntimeException e) {
            logger.logError("Error while updating APM session counts", e);
            return false;
        }
    }

    private boolean add(String column, String sessionId, int count) {
        return run("UPDATE " + ApmSessionEntry.TABLE_NAME + " SET " + column + " = " + column
                + " + ? WHERE session_id = ?", count, sessionId);
    }

    private boolean set(String column, String sessionId, int count) {
        return run("UPDATE " + ApmSessionEntry.TABLE_NAME + " SET " + column + " = ? WHERE session_id = ?",
                count, sessionId);
    }

    private void reset(String... columns) {
        StringBuilder sql = new StringBuilder("UPDATE " + ApmSessionEntry.TABLE_NAME + " SET ");
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(columns[i]).append(" = 0");
        }
        run(sql.toString());
    }

    @Override
    public void updateFlowCount(String sessionId, int count) {
        set("app_flow_total", sessionId, count);
    }

    @Override
    public void setFlowCount(String sessionId, int count) {
        set("app_flow_dropped", sessionId, count);
    }

    @Override
    public void addToComposeSpansTotalCount(String sessionId, int count) {
        add("compose_spans_total", sessionId, count);
    }

    @Override
    public void addToComposeSpansDroppedCount(String sessionId, int count) {
        add("compose_spans_dropped", sessionId, count);
    }

    @Override
    public void resetComposeSpansCounts() {
        reset("compose_spans_total", "compose_spans_dropped");
    }

    @Override
    public void addToWebViewTracesTotalCount(String sessionId, int count) {
        add("webview_traces_total", sessionId, count);
    }

    @Override
    public void addToWebViewTracesDroppedCount(String sessionId, int count) {
        add("webview_traces_dropped", sessionId, count);
    }

    @Override
    public void resetWebViewTracesCounts() {
        reset("webview_traces_total", "webview_traces_dropped");
    }

    @Override
    public boolean increaseUiTraceCount(String sessionId, int count) {
        return add("ui_traces_total", sessionId, count);
    }

    @Override
    public void increaseDroppedUiTraceCount(String sessionId, int count) {
        add("ui_traces_dropped", sessionId, count);
    }

    @Override
    public void clear() {
        reset("ui_traces_total", "ui_traces_dropped");
    }

    @Override
    public void incrementExecutionTraceCount(String sessionId, int count) {
        add("execution_traces_count", sessionId, count);
    }

    @Override
    public void updateTracesCount(String sessionId, int count) {
        set("execution_traces_count", sessionId, count);
    }

    @Override
    public void resetTraceCounts() {
        reset("execution_traces_count");
    }
}
