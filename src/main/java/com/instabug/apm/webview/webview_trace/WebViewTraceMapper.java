/*
 * Serializes cached WebView trace models into a JSONArray for syncing. map casts its input to a
 * List and calls toJsonArray, which turns each WebViewCacheModel into a compact JSON object
 * through toJson. Any failure while building is reported as a non-fatal diagnostic and yields null
 * instead of a partial array.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class WebViewTraceMapper implements Mapper {
    public JSONArray toJsonArray(List list) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONArray array = null;
            // A null or empty list skips building and returns null, not an empty array.
            if ((list == null || list.isEmpty() ? null : this) != null) {
                array = new JSONArray();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) it.next();
                        // A null model still takes a slot as a null entry, so positions match the
                        // input list.
                        array.put(webViewCacheModel != null ? toJson(webViewCacheModel) : null);
                    }
                }
            }
            result = array;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Any Throwable, including a JSONException from malformed vitals, discards the whole
            // batch: it is reported below and null is returned.
            result = ResultKt.createFailure(th);
        }
        Throwable e = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (e != null) {
            IBGDiagnostics.reportNonFatal(e, "Error occurred while syncing WebViewTraces");
        }
        return (JSONArray) (!(result instanceof Result.Failure) ? result : null);
    }

    private final JSONObject toJson(WebViewCacheModel model) throws JSONException {
        JSONObject json = new JSONObject();
        // The short keys hold the url, the start timestamp and duration in microseconds, and the
        // full-screen flag.
        json.put("u", model.getUrl());
        json.put("st", model.getStartTimestampMicro());
        json.put("dmus", model.getDurationMicro());
        json.put("fsc", model.isFullScreen());
        String vitalsJson = model.getVitalsJson();
        if (vitalsJson != null) {
            // blank vitals are left out
            if (StringsKt.isBlank((CharSequence) vitalsJson)) {
                vitalsJson = null;
            }
            if (vitalsJson != null) {
                // The vitals text must parse as a JSON object. Text that does not parse throws
                // here and fails the whole array in toJsonArray.
                json.put("vtl", new JSONObject(vitalsJson));
            }
        }
        return json;
    }

    @Override
    public Object map(Object obj) {
        return toJsonArray((List) obj);
    }
}
