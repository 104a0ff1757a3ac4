/*
 * Wraps a JSON object and exposes it only as its serialized string, which getJsonPayload and
 * toString build again on each call rather than caching.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalNotificationChannelSetting {
    /**
     * The caller's reference is kept as given, so later changes to that object show up in the
     * payload.
     */
    private final JsonObject obj;

    public GlobalNotificationChannelSetting(JsonObject obj) {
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
        StringBuilder builder = new StringBuilder("GlobalNotificationChannelSetting(jsonPayload='");
        builder.append(this.getJsonPayload());
        builder.append("')");
        return builder.toString();
    }
}
