package com.instabug.apm.networking.mapping.networklog;

import com.instabug.apm.model.APMNetworkLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a session's network logs in the compact upload form: URL ("url"), method ("m"),
 * response code ("rc"), start time ("st"), duration ("d") and error message ("em", when there is
 * one).
 */
public class NetworkLogMapper {
    public JSONArray toJsonArray(List<APMNetworkLog> networkLogs) throws JSONException {
        JSONArray array = new JSONArray();
        for (APMNetworkLog log : networkLogs) {
            JSONObject json = new JSONObject();
            json.put("url", log.getUrl());
            json.put("m", log.getMethod());
            json.put("rc", log.getResponseCode());
            json.put("st", log.getStartTime());
            json.put("d", log.getTotalDuration());
            if (log.getErrorMessage() != null) {
                json.put("em", log.getErrorMessage());
            }
            array.put(json);
        }
        return array;
    }
}
