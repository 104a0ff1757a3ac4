/*
 * Turns a (cache model, session id) pair into database column values: the composable name, its
 * spans JSON text and the session id, under composable_name, spans and session_id.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import android.content.ContentValues;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class ComposeSpanContentMapper implements Mapper {

    public ContentValues toContentValues(final Pair from) {
        Intrinsics.checkNotNullParameter(from, "from");

        ContentValues values = new ContentValues();
        // The pair's order is fixed: a cache model first and a session id string second, or these
        // casts throw ClassCastException.
        ComposeSpansCacheModel model = (ComposeSpansCacheModel) from.getFirst();
        String sessionId = (String) from.getSecond();

        values.put("composable_name", model.getName());
        values.put("spans", model.getSpansJsonString());
        values.put("session_id", sessionId);

        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((Pair) from);
    }
}
