/*
 * Reads a mute-status JSON object into read-only fields: whether the user is muted, an optional
 * description, and the start, end and remaining-duration values, with defaults for any missing
 * keys.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MutedInfoResult {
    private final String description;
    private final long endAt;
    private final boolean isMuted;
    private final long remainingDuration;
    private final long startAt;

    public MutedInfoResult(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "obj");
        // A missing is_muted key reads as not muted.
        this.isMuted = JsonObjectExtensionsKt.getBooleanOrDefault(jsonObject, "is_muted", false);
        // The description stays null when the key is absent.
        this.description = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "description");
        // -1 marks a missing start_at, end_at or remaining_duration, so absence can be told apart
        // from a real zero.
        this.startAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "start_at", -1L);
        this.endAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "end_at", -1L);
        this.remainingDuration = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "remaining_duration", -1L);
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getEndAt() {
        return this.endAt;
    }

    public final long getRemainingDuration() {
        return this.remainingDuration;
    }

    public final long getStartAt() {
        return this.startAt;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    @Override
    public String toString() {
        // Prints every field, so defaults such as -1 or a null description appear as they are
        // stored.
        return "MutedInfoResult(isMuted=" + this.isMuted + ", description=" + this.description + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ", remainingDuration=" + this.remainingDuration + ')';
    }
}
