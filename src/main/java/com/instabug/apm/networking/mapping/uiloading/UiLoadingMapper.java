package com.instabug.apm.networking.mapping.uiloading;

import com.instabug.apm.cache.model.UiLoadingData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a screen's loading into the JSON of the UI trace it belongs to.
 */
public interface UiLoadingMapper {
    JSONObject toJson(UiLoadingData uiLoadingData) throws JSONException;
}
