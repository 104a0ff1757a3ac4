/*
 * Holds a message's review status and optional original-message details. Both are read from a JSON
 * object in the constructor, kept in final fields, and written back out by
 * toJson$sendbird_release.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MessageReviewInfo {
    private final MessageReviewStatus status;
    private final OriginalMessageInfo originalMessageInfo;
    
    public MessageReviewInfo(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

        String status = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "status");
        MessageReviewStatus reviewStatus;
        // A missing status, or one MessageReviewStatus does not recognize, defaults to IN_REVIEW,
        // so status is never null.
        if (status == null || (reviewStatus = MessageReviewStatus.Companion.from$sendbird_release(status)) == null) {
            reviewStatus = MessageReviewStatus.IN_REVIEW;
        }
        this.status = reviewStatus;

        // An absent original_message_info leaves the field null; when present, the nested object
        // is parsed by OriginalMessageInfo.
        JsonElement originalMessageInfo = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "original_message_info");
        OriginalMessageInfo info;
        if (originalMessageInfo != null) {
            JsonObject asJsonObject = originalMessageInfo.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "it.asJsonObject");
            info = new OriginalMessageInfo(asJsonObject);
        } else {
            info = null;
        }
        this.originalMessageInfo = info;
    }

    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    /**
     * Writes status from the stored enum, not from the raw input, so a payload whose status was
     * unrecognized comes back with IN_REVIEW's value. original_message_info is added only when
     * that field was set.
     */
    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        OriginalMessageInfo originalMessageInfo = this.originalMessageInfo;
        if (originalMessageInfo != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info", originalMessageInfo.toJson$sendbird_release());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}
