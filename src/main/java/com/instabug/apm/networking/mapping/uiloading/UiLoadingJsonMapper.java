/*
 * Converts one UiLoadingData into a JSON object with its duration as "dmus", start time as "st",
 * optional trace name as "t" and optional stages as "stgs"; null input returns null, which
 * UiTraceJsonMapper takes to mean no "sl" key.
 */
package com.instabug.apm.networking.mapping.uiloading;

import com.instabug.apm.cache.model.UiLoadingData;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UiLoadingJsonMapper implements UiLoadingMapper {
    @Override
    public JSONObject toJson(UiLoadingData uiLoadingData) throws JSONException {
        if (uiLoadingData == null) {
            return null;
        }

        // Trace name and stages are optional and written only when non-null, while duration and
        // start time are present in every result.
        String traceName = uiLoadingData.getTraceName();
        Map<String, Long> extendedSettings = uiLoadingData.getStages();

        JSONObject json = new JSONObject();

        json.put("dmus", uiLoadingData.getDuration());
        json.put("st", uiLoadingData.getStartTime());

        if (traceName != null) {
            json.put("t", traceName);
        }
        // Each stage's value is wrapped in a one-element array under its key. An empty map still
        // yields an empty "stgs" object.
        if (extendedSettings != null) {
            JSONObject extraSettingsJson = new JSONObject();
            for (Map.Entry<String, Long> setting : extendedSettings.entrySet()) {
                JSONArray settingJson = new JSONArray();
                settingJson.put(setting.getValue());
                extraSettingsJson.put(setting.getKey(), settingJson);
            }
            json.put("stgs", extraSettingsJson);
        }

        return json;
    }
}
