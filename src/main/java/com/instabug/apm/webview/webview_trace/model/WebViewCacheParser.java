/*
 * Rebuilds WebViewCacheModel rows from a database cursor, reading the same columns that
 * ContentValuesMapper writes. readAll walks the cursor and readRow maps the row the cursor
 * currently points at.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class WebViewCacheParser implements Parser {

    private WebViewCacheModel readRow(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent. A SQL
        // NULL url then fails the not-null check below with NullPointerException.
        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        Intrinsics.checkNotNullExpressionValue(url, "getString(getColumnIndex…eEntry.COLUMN_TRACE_URL))");

        long startTimestampMicro = cursor.getLong(
                cursor.getColumnIndexOrThrow("start_timestamp_micro")
        );
        long durationMicro = cursor.getLong(
                cursor.getColumnIndexOrThrow("duration_micro")
        );
        // Only a stored 1 reads as true; 0 or any other integer gives false.
        boolean isFullScreen =
                cursor.getInt(
                        cursor.getColumnIndexOrThrow("is_full_screen")
                ) == 1;
        String vitalsJson = cursor.getString(
                cursor.getColumnIndexOrThrow("vitals_json")
        );
        return new WebViewCacheModel(
                url,
                startTimestampMicro,
                durationMicro,
                isFullScreen,
                vitalsJson
        );
    }

    public List<WebViewCacheModel> readAll(Cursor cursor) {
        List<WebViewCacheModel> results = null;
        // A null cursor yields null rather than an empty list. Reading starts just after the
        // cursor's current position, and the cursor is left open for the caller to close.
        if (cursor != null) {
            results = new ArrayList<>();
            while (cursor.moveToNext()) {
                results.add(readRow(cursor));
            }
        }
        return results;
    }

    @Override
    public Object parse(Object cursor) {
        return readAll((Cursor) cursor);
    }

}
