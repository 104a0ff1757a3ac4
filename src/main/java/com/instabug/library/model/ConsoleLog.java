package com.instabug.library.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A line the app adds to a report's console log, with the time it was added. */
public class ConsoleLog {
    private final String message;
    private final long timestamp;

    public ConsoleLog(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("message", message).put("timestamp", timestamp).toString();
    }
}
