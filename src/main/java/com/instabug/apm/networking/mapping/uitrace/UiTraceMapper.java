package com.instabug.apm.networking.mapping.uitrace;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Writes a session's UI traces as the JSON list of its report.
 */
public interface UiTraceMapper {
    JSONArray toJsonArray(List uiTraces) throws JSONException;
}
