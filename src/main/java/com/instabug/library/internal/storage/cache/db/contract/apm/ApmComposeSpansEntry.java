package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The compose spans table: one row per finished composable span of a session, its phase timings
 * kept as a JSON array in spans. A larger span_id is a newer span.
 */
public final class ApmComposeSpansEntry {
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_compose_spans ("
            + "span_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "composable_name TEXT, "
            + "spans TEXT, "
            + "session_id TEXT NOT NULL)";

    private ApmComposeSpansEntry() {
    }
}
