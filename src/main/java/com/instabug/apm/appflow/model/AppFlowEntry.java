/*
 * Immutable attribute row for a stored flow, holding the flow's database id plus a key and value.
 * The constructor rejects a null key or value by throwing. FlowAttributeMapper turns each entry
 * into one row of ContentValues.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowEntry {
    private final long flowId;
    private final String key;
    private final String value;

    public AppFlowEntry(long flowId, String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.flowId = flowId;
        this.key = key;
        this.value = value;
    }

    public final long getFlowId() {
        return flowId;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
