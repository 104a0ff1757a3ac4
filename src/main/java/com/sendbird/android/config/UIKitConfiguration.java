/*
 * Keeps a UI kit configuration as the serialized text of a Gson JsonObject, captured once at
 * construction, so later edits to that object do not change the stored payload.
 */
package com.sendbird.android.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class UIKitConfiguration {
    private final String jsonPayload;

    public UIKitConfiguration(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        String payload = obj.toString();
        Intrinsics.checkNotNullExpressionValue(payload, "obj.toString()");
        this.jsonPayload = payload;
    }

    public final String getJsonPayload() {
        return this.jsonPayload;
    }

    @Override
    public String toString() {
        return "UIKitConfiguration(jsonPayload='" + this.jsonPayload + "')";
    }
}
