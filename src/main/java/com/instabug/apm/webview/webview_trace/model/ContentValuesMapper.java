/*
 * Flattens a pair of a WebViewCacheModel and a ui trace id into one ContentValues row. Its keys
 * are the same column names that WebViewCacheParser reads back, and the generic map entry only
 * casts and delegates.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import com.instabug.library.map.Mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


/**
 * Converts a [WebViewCacheModel] to a [ContentValues] object. It pairs the [WebViewCacheModel] with the
 * corresponding ui trace id.
 */
public final class ContentValuesMapper implements Mapper {
    public ContentValues map(Pair pairedWebViewEntryModel) {
        Intrinsics.checkNotNullParameter(pairedWebViewEntryModel, "pairedWebViewEntryModel");
        ContentValues contentValues = new ContentValues();
        // The first element must be a WebViewCacheModel, or this cast throws ClassCastException. A
        // null pair has already thrown NullPointerException from the check above.
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) pairedWebViewEntryModel.getFirst();
        contentValues.put("url", webViewCacheModel.getUrl());
        contentValues.put("start_timestamp_micro", Long.valueOf(webViewCacheModel.getStartTimestampMicro()));
        contentValues.put("duration_micro", Long.valueOf(webViewCacheModel.getDurationMicro()));
        contentValues.put("vitals_json", webViewCacheModel.getVitalsJson());
        // SQLite stores this Boolean as 1 or 0, which matches the parser's == 1 check.
        contentValues.put("is_full_screen", Boolean.valueOf(webViewCacheModel.isFullScreen()));
        // The second element must be a Long; a null one is stored as a null ui_trace_id.
        contentValues.put("ui_trace_id", (Long) pairedWebViewEntryModel.getSecond());
        return contentValues;
    }

    @Override
    public Object map(Object pairedWebViewEntryModel) {
        return map((Pair) pairedWebViewEntryModel);
    }
}
