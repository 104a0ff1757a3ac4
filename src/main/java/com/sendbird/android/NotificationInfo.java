/*
 * Holds notification settings read once from a JSON object and can write them back out as JSON
 * through toJson. The constructor reads four values with defaulting helpers. When notifications
 * are enabled, it also writes a flag into a shared local preference store, so building an instance
 * has a side effect. All fields are final, so an instance never changes after construction.
 */
package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationInfo {
    private final boolean isEnabled;
    private final Map<String, String> feedChannels;
    private final String templateListToken;
    private final long settingsUpdatedAt;

    public NotificationInfo(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "json");
        // Passes false as the default for enabled, and 0L for settings_updated_at below; only the
        // template token is read with a nullable helper.
        this.isEnabled = (boolean) JsonObjectExtensionsKt.getBooleanOrDefault(obj, "enabled", false);
        this.feedChannels = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "feed_channels", new JsonObject()));
        this.templateListToken = JsonObjectExtensionsKt.getStringOrNull(obj, "template_list_token");
        this.settingsUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "settings_updated_at", 0L);
        // Only a true value writes the preference; a disabled instance leaves any earlier stored
        // value as it was, so the flag is never cleared here.
        if (this.isEnabled) {
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
        return;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final Map<String, String> getFeedChannels() {
        return this.feedChannels;
    }

    public final String getTemplateListToken() {
        return this.templateListToken;
    }

    public final long getSettingsUpdatedAt() {
        return this.settingsUpdatedAt;
    }

    /**
     * Reports whether any feed channel entries were read; an absent feed_channels key falls back
     * to an empty object, which gives false.
     */
    public final boolean hasFeedChannels$sendbird_release() {
        return !this.feedChannels.isEmpty();
    }

    public final JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", Boolean.valueOf(this.isEnabled));
        // Unlike enabled and settings_updated_at, which are added unconditionally, these two keys
        // go through conditional helpers, so they may be missing from the output.
        JsonObjectExtensionsKt.addIfNotEmpty(json, "feed_channels", this.feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(json, "template_list_token", this.templateListToken);
        json.addProperty("settings_updated_at", Long.valueOf(this.settingsUpdatedAt));
        return json;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationInfo(isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", feedChannels=");
        builder.append(this.feedChannels);
        builder.append(", templateListToken=");
        builder.append(this.templateListToken);
        builder.append(", settingsUpdatedAt=");
        builder.append(this.settingsUpdatedAt);
        builder.append(')');
        return builder.toString();
    }
}
