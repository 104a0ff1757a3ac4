package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The screen loadings table: one row per measured screen loading, linked to its UI trace's id.
 * Times are in microseconds; stages is a JSON object of stage key to time.
 */
public final class ApmUiLoadingEntry {
    public static final String TABLE_NAME = "apm_ui_loading";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_ui_loading ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ui_trace_id INTEGER NOT NULL, "
            + "start_time INTEGER, "
            + "duration INTEGER, "
            + "stages TEXT)";

    private ApmUiLoadingEntry() {
    }
}
