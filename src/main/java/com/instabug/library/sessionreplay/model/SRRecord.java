package com.instabug.library.sessionreplay.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One record of a session's replay: its kind of log, its time and its JSON form. */
public interface SRRecord {
    String getLogType();

    long getTimestamp();

    JSONObject getSrJsonRep() throws JSONException;
}
