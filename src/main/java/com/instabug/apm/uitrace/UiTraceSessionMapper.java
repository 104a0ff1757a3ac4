/*
 * Adds a session's UI trace data to its JSON under "uis". That object is written only when the
 * session has at least one UI trace or its limits report dropped traces. It then holds device
 * counts for rate-limited and storage-limited UI traces and web view traces, each key only when
 * its count is nonzero. The mapped trace list goes under "uil" only when traces exist.
 */
package com.instabug.apm.uitrace;

import java.util.List;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UiTraceSessionMapper implements SessionJsonEnricher {
    private final UiTraceMapper mapper;

    @Override
    public void serializeSpans(CachedSession cachedSession, JSONObject sessionJsonObject) throws JSONException {
        JSONObject uiTracesObject = null;
        JSONArray uiTracesArray;
        List uiTraces = cachedSession.getUiTraces();
        if (uiTraces != null) {
            // an empty list is treated like a missing one
            if (uiTraces.isEmpty()) {
                uiTraces = null;
            }
            if (uiTraces != null) {
                uiTracesArray = mapper.toJsonArray(uiTraces);
            } else {
                uiTracesArray = null;
            }
        } else {
            uiTracesArray = null;
        }
        SessionAppFlowLimits limits = cachedSession.getLimits();
        // For example, no traces and a dropped count of 0 writes nothing; no traces but a dropped
        // count of 3 writes "uis" with counts and no "uil".
        if ((limits != null && limits.getDroppedCount() > 0) || uiTracesArray != null) {
            uiTracesObject = new JSONObject();
        }
        if (uiTracesObject != null) {
            addFields(uiTracesObject, cachedSession);
            if (uiTracesArray != null) {
                uiTracesObject.put("uil", uiTracesArray);
            }
            sessionJsonObject.put("uis", uiTracesObject);
        }
    }

    /**
     * Runs only when "uis" will be written; with null limits it adds no keys.
     */
    private final void addFields(JSONObject jsonObject, CachedSession cachedSession) throws JSONException {
        addDeviceCounts(jsonObject, cachedSession);
        addWebViewDeviceCounts(jsonObject, cachedSession);
    }

    public UiTraceSessionMapper(UiTraceMapper uiTraceMapper) {
        this.mapper = uiTraceMapper;
    }

    private final void addDeviceCounts(JSONObject jsonObject, CachedSession cachedSession) throws JSONException {
        SessionAppFlowLimits limits = cachedSession.getLimits();
        if (limits != null) {
            Number rateLimitedCount = limits.getRateLimitedCount();
            // The count is called without a null check, so limits must return a Number; zero means
            // the key is left out.
            if (rateLimitedCount.intValue() == 0) {
                rateLimitedCount = null;
            }
            if (rateLimitedCount != null) {
                jsonObject.put("dcrl", rateLimitedCount.intValue());
            }
            // A null trace list counts as 0 when the storage-limited count is derived.
            List uiTraces = cachedSession.getUiTraces();
            int uiTraceCount = 0;
            if (uiTraces != null) {
                uiTraceCount = uiTraces.size();
            }
            // The limits object derives this count from how many UI traces the session holds.
            Number storageLimitedCount = limits.getStorageLimitedCount(uiTraceCount);
            if (storageLimitedCount.intValue() == 0) {
                storageLimitedCount = null;
            }
            if (storageLimitedCount != null) {
                jsonObject.put("dcsl", storageLimitedCount.intValue());
            }
        }
    }

    /**
     * Mirrors addDeviceCounts with web view counts, writing "wv_dcrl" and "wv_dcsl" only when
     * nonzero.
     */
    private final void addWebViewDeviceCounts(JSONObject jsonObject, CachedSession cachedSession) throws JSONException {
        SessionAppFlowLimits limits = cachedSession.getLimits();
        if (limits != null) {
            Number rateLimitedCount = limits.getWebViewRateLimitedCount();
            if (rateLimitedCount.intValue() == 0) {
                rateLimitedCount = null;
            }
            if (rateLimitedCount != null) {
                jsonObject.put("wv_dcrl", rateLimitedCount.intValue());
            }
            // Here the base is the session's web view trace count rather than the UI trace list
            // size.
            Number storageLimitedCount = limits.getWebViewStorageLimitedCount(cachedSession.getWebViewTraceCount());
            if (storageLimitedCount.intValue() == 0) {
                storageLimitedCount = null;
            }
            if (storageLimitedCount != null) {
                jsonObject.put("wv_dcsl", storageLimitedCount.intValue());
            }
        }
    }
}
