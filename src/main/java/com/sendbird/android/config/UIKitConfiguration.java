package com.sendbird.android.config;

import com.sendbird.android.shadow.com.google.gson.JsonObject;

import runtime.Checks;

/**
 * Holds the configuration as its JSON text, captured once at construction.
 */
public final class UIKitConfiguration {
    private final String jsonPayload;

    public UIKitConfiguration(JsonObject obj) {
        Checks.checkParameter(obj, "obj");
        // Later edits to the JsonObject do not change the stored payload.
        String payload = obj.toString();
        Checks.checkExpression(payload, "obj.toString()");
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
