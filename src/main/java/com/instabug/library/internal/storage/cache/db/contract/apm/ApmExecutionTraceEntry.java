package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The app's custom execution traces: one row per trace, under the APM session that was running
 * when it was stored, or with no session (a dangling trace) when none was.
 */
public final class ApmExecutionTraceEntry {
    public static final String TABLE_NAME = "apm_execution_traces";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_execution_traces ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT, "
            + "name TEXT NOT NULL, "
            + "start_time INTEGER NOT NULL, "
            + "duration INTEGER NOT NULL)";

    private ApmExecutionTraceEntry() {
    }
}
