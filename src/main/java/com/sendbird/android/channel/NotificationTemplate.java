/*
 * Holds a notification template as a JSON object and gives it back only as a string.
 * getJsonPayload serializes it again on each call, and toString wraps that string in quotes.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTemplate {
    /**
     * The caller's own reference is stored, so outside edits change the payload.
     */
    private final JsonObject obj;

    public NotificationTemplate(JsonObject obj) {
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
        StringBuilder builder = new StringBuilder("NotificationTemplate(jsonPayload='");
        builder.append(this.getJsonPayload());
        builder.append("')");
        return builder.toString();
    }
}
