/*
 * Turns a cursor whose rows carry both flow columns and one key/value attribute into a list of
 * AppFlowSpan objects, one span per run of adjacent rows sharing the same id. parseCursor walks
 * the rows once. On each id change it opens a span and a fresh attribute map, then adds that row's
 * key/value pair to the map of the span opened last. parse is the untyped entry point required by
 * Parser and only casts its argument before delegating.
 */
package com.instabug.apm.appflow.map;

import android.database.Cursor;

import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.extenstions.CursorExtKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowCursorParser implements Parser {
    /**
     * Returns null, not an empty list, when the cursor is null or has no rows; the cursor is left
     * open and positioned after the last row. Rows of one flow must be adjacent: ids 5, 5, 7 give
     * two spans, while 5, 7, 5 give three.
     */
    public List parseCursor(Cursor cursor) {
        if (cursor != null) {
            Cursor nonEmptyCursor;
            if (cursor.moveToFirst()) {
                nonEmptyCursor = cursor;
            } else {
                nonEmptyCursor = null;
            }
            if (nonEmptyCursor != null) {
                ArrayList flows = new ArrayList<>();
                // getColumnIndexOrThrow fails as soon as any of these columns is missing from the
                // query, before any row is read.
                int idIndex = nonEmptyCursor.getColumnIndexOrThrow("id");
                int nameIndex = nonEmptyCursor.getColumnIndexOrThrow("name");
                int startTimeStampMuIndex = nonEmptyCursor.getColumnIndexOrThrow("start_time_stamp_mu");
                int startTimeMuIndex = nonEmptyCursor.getColumnIndexOrThrow("start_time_mu");
                int endTimeMuIndex = nonEmptyCursor.getColumnIndexOrThrow("end_time_mu");
                int endReasonIndex = nonEmptyCursor.getColumnIndexOrThrow("end_reason");
                int isBackgroundIndex = nonEmptyCursor.getColumnIndexOrThrow("is_background");
                int coreSessionIdIndex = nonEmptyCursor.getColumnIndexOrThrow("first_core_session_id");
                int attributeKeyIndex = nonEmptyCursor.getColumnIndexOrThrow("key");
                int attributeValueIndex = nonEmptyCursor.getColumnIndexOrThrow("value");
                // -1 marks that no span has been opened yet, so the first row opens one unless its
                // own id is -1.
                long previousFlowId = -1L;
                AbstractMap currentAttributes = null;
                // each row holds one attribute; a new flow begins whenever the flow id changes
                do {
                    long flowId = nonEmptyCursor.getLong(idIndex);
                    if (previousFlowId != flowId) {
                        // The map is handed to the span before it is filled; later rows of the
                        // same flow keep adding to this same map through currentAttributes.
                        currentAttributes = new HashMap<>();
                        String name = nonEmptyCursor.getString(nameIndex);
                        Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(nameIndex)");
                        long startTimeStampMu = nonEmptyCursor.getLong(startTimeStampMuIndex);
                        long startTimeMu = nonEmptyCursor.getLong(startTimeMuIndex);
                        long endTimeMuValue = nonEmptyCursor.getLong(endTimeMuIndex);
                        // isNull is checked separately because getLong cannot represent a missing
                        // value, so a flow with no end keeps a null end time.
                        Long endTimeMu = !nonEmptyCursor.isNull(endTimeMuIndex) ? Long.valueOf(endTimeMuValue) : null;
                        flows.add(new AppFlowSpan(name, startTimeStampMu, startTimeMu, endTimeMu,
                                nonEmptyCursor.getInt(endReasonIndex),
                                CursorExtKt.getBoolean(nonEmptyCursor, isBackgroundIndex),
                                nonEmptyCursor.getString(coreSessionIdIndex), currentAttributes));
                        previousFlowId = flowId;
                    }
                    // A row whose key or value is null adds nothing, so a flow with no attribute
                    // rows ends up with an empty map.
                    String key = nonEmptyCursor.getString(attributeKeyIndex);
                    if (key != null) {
                        Intrinsics.checkNotNullExpressionValue(key, "getString(attributeKey)");
                        String value = nonEmptyCursor.getString(attributeValueIndex);
                        if (value != null) {
                            Intrinsics.checkNotNullExpressionValue(value, "getString(attributeValue)");
                            if (currentAttributes != null) {
                                currentAttributes.put(key, value);
                            }
                        }
                    }
                } while (nonEmptyCursor.moveToNext());
                return flows;
            }
        }
        return null;
    }

    @Override
    public Object parse(Object cursor) {
        // Throws ClassCastException for anything other than a Cursor; null passes the cast and
        // yields null.
        return parseCursor((Cursor) cursor);
    }
}
