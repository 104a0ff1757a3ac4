package com.sendbird.android.channel;

import com.sendbird.android.shadow.com.google.gson.JsonObject;

import runtime.Checks;

public final class GlobalNotificationChannelSetting {
    private final JsonObject obj;

    public GlobalNotificationChannelSetting(JsonObject obj) {
        Checks.checkParam(obj, "obj");
        this.obj = obj;
    }

    /**
     * Serializes the wrapped object on every call; nothing is cached, so later changes to the
     * object show up here.
     */
    public final String getJsonPayload() {
        String payload = this.obj.toString();
        Checks.checkExpression(payload, "obj.toString()");
        return payload;
    }

    @Override
    public String toString() {
        // Embeds the full payload in the text, which may be long for large settings.
        StringBuilder builder = new StringBuilder("GlobalNotificationChannelSetting(jsonPayload='");
        builder.append(this.getJsonPayload());
        builder.append("')");
        return builder.toString();
    }
}
