/*
 * Holds the creation timestamp and id of a message read from a JSON object, and writes them back
 * under the same "ts" and "id" keys so the two directions round-trip.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalMessageInfo {
    private final long createdAt;
    private final long messageId;

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public OriginalMessageInfo(JsonObject jsonObject) {
        super();
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Each field falls back to 0 when its key is absent, so {"ts": 1000} gives createdAt 1000
        // and messageId 0.
        this.createdAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "ts", 0L);
        this.messageId = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "id", 0L);
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ts", this.createdAt);
        jsonObject.addProperty("id", this.messageId);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "OriginalMessageInfo(createdAt=" + this.createdAt + ", messageId=" + this.messageId + ')';
    }
}
