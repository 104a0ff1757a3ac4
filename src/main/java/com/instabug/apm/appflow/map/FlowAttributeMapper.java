/*
 * Converts one AppFlowEntry into the ContentValues of a single attribute row, linking its key and
 * value to a flow through flow_id. Each attribute needs its own row and call, and
 * AppFlowCursorParser reads the key and value columns back into a span's map.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.AppFlowEntry;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class FlowAttributeMapper implements Mapper {
    public ContentValues toContentValues(AppFlowEntry from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("flow_id", Long.valueOf(from.getFlowId()));
        values.put("key", from.getKey());
        values.put("value", from.getValue());
        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((AppFlowEntry) from);
    }
}
