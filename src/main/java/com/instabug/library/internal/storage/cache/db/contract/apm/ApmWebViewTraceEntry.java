package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The web view traces table: one row per finished web view trace, kept under the UI trace it was
 * recorded in and removed with it. Times are in microseconds; vitals_json is the JSON of the web
 * vitals captured, if any.
 */
public final class ApmWebViewTraceEntry {
    public static final String TABLE_NAME = "apm_web_view_trace";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_web_view_trace ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ui_trace_id INTEGER NOT NULL REFERENCES apm_ui_traces(id) ON DELETE CASCADE, "
            + "url TEXT NOT NULL, "
            + "start_timestamp_micro INTEGER, "
            + "duration_micro INTEGER, "
            + "is_full_screen INTEGER, "
            + "vitals_json TEXT)";

    private ApmWebViewTraceEntry() {
    }
}
