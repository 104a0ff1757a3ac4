package com.instabug.library.internal.storage.cache.db.contract.apm;

/**
 * The captured network requests: one row per request, linked to the APM session it ran in. The
 * headers are JSON objects; times are in milliseconds; the W3C columns hold the trace ids that may
 * be sent with the log.
 */
public final class ApmNetworkLogEntry {
    public static final String TABLE_NAME = "apm_network_logs";
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS apm_network_logs ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT, "
            + "url TEXT NOT NULL, "
            + "method TEXT, "
            + "response_code INTEGER, "
            + "request_headers TEXT, "
            + "request_body TEXT, "
            + "response_headers TEXT, "
            + "response_body TEXT, "
            + "start_time INTEGER, "
            + "duration INTEGER, "
            + "error_message TEXT, "
            + "w3c_generated_trace_id TEXT, "
            + "w3c_captured_trace_id TEXT)";

    private ApmNetworkLogEntry() {
    }
}
