package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * APM's sessions: one row per session with the core session it belongs to, when it started, and
 * the counts of its records (all captured, and dropped by the limits) kept for its report.
 */
public final class ApmSessionEntry {
    public static final String TABLE_NAME = "apm_sessions";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_sessions ("
            + "session_id TEXT PRIMARY KEY, "
            + "core_session_id TEXT, "
            + "started_at INTEGER NOT NULL, "
            + "app_flow_total INTEGER NOT NULL DEFAULT 0, "
            + "app_flow_dropped INTEGER NOT NULL DEFAULT 0, "
            + "compose_spans_total INTEGER NOT NULL DEFAULT 0, "
            + "compose_spans_dropped INTEGER NOT NULL DEFAULT 0, "
            + "webview_traces_total INTEGER NOT NULL DEFAULT 0, "
            + "webview_traces_dropped INTEGER NOT NULL DEFAULT 0, "
            + "ui_traces_total INTEGER NOT NULL DEFAULT 0, "
            + "ui_traces_dropped INTEGER NOT NULL DEFAULT 0, "
            + "execution_traces_count INTEGER NOT NULL DEFAULT 0)";
    /**
     * The column that version 6 of the database added to sessions stored before.
     */
    public static final String ADD_EXECUTION_TRACES_COUNT = "ALTER TABLE apm_sessions"
            + " ADD COLUMN execution_traces_count INTEGER NOT NULL DEFAULT 0";

    private ApmSessionEntry() {
    }
}
