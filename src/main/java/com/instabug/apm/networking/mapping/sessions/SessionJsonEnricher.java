package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.CachedSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a feature's part of a cached session into the session's JSON.
 */
public interface SessionJsonEnricher {
    void serializeSpans(CachedSession model, JSONObject sessionJsonObject) throws JSONException;
}
