package com.instabug.apm.networking.mapping.sessions;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Interface for mappers that convert cached sessions to a different format
 */

public interface SessionMapper {
    /**
     * Converts each cached session in the list to one JSON object.
     */
    public JSONArray toJsonArray(List session) throws JSONException;

    /**
     * Maps session id to its additional data, omitting sessions without any.
     */
    Map toSessionMap(List sessions) throws JSONException;
}
