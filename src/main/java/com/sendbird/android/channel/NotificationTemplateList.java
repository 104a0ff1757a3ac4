/*
 * Holds a list of notification templates as one JSON object and exposes it only as a serialized
 * string. getJsonPayload rebuilds the string on each call, and toString quotes it.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTemplateList {
    /**
     * Stored by reference, so changes made to the object elsewhere appear in later payloads.
     */
    private final JsonObject obj;

    public NotificationTemplateList(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.obj = obj;
    }

    public final String getJsonPayload() {
        String payload = this.obj.toString();
        Intrinsics.checkNotNullExpressionValue(payload, "obj.toString()");
        return payload;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationTemplateList(jsonPayload='");
        builder.append(this.getJsonPayload());
        builder.append("')");
        return builder.toString();
    }
}
