/*
 * Turns a captured network log into a row of the network logs table, tagged with the APM session
 * and both W3C trace ids, and returns the new row id or -1.
 */
package com.instabug.apm.cache.handler.networklog;

import android.content.ContentValues;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmNetworkLogEntry;

import org.json.JSONObject;

import java.util.Map;

/**
 * The captured network requests kept in the SDK database (apm_network_logs), with the APM session
 * they ran in; the headers as JSON objects.
 */
public final class NetworkLogDatabaseHandler {
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public NetworkLogDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    public long insert(APMNetworkLog log, String sessionId, String generatedTraceId, String capturedTraceId) {
        // The values are built outside the try, so only the database insert itself is covered by
        // the catch below.
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("url", log.getUrl());
        values.put("method", log.getMethod());
        values.put("response_code", log.getResponseCode());
        // Headers become a JSON object string, or SQL NULL when the map is null; an empty map
        // gives {}.
        values.put("request_headers", toJson(log.getRequestHeaders()));
        values.put("request_body", log.getRequestBody());
        values.put("response_headers", toJson(log.getResponseHeaders()));
        values.put("response_body", log.getResponseBody());
        values.put("start_time", log.getStartTime());
        values.put("duration", log.getTotalDuration());
        values.put("error_message", log.getErrorMessage());
        // The generated and captured trace ids go in separate columns, and either may be null.
        values.put("w3c_generated_trace_id", generatedTraceId);
        values.put("w3c_captured_trace_id", capturedTraceId);
        try {
            return databaseManager.openDatabase().insert(ApmNetworkLogEntry.TABLE_NAME, null, values);
        } catch (RuntimeException e) {
            logger.logError("Error while storing network log", e);
            // -1 matches what the insert itself returns when it fails, so callers check one value.
            return -1L;
        }
    }

    private static String toJson(Map<String, String> headers) {
        return headers == null ? null : new JSONObject(headers).toString();
    }
}
