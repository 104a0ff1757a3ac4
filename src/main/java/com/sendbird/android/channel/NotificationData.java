/*
 * Reads a notification's label, template key, template variables and tags from a JSON object once
 * at construction, and exposes them through getters and toString. Each missing value gets a
 * fallback when it is read: empty strings for the two text fields, an empty object converted to a
 * map for the variables, and an empty list for the tags.
 */
package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NotificationData {
    private final String label;
    private final String templateKey;
    private final Map<String, String> templateVariables;
    private final List<String> tags;

    public NotificationData(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.label = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.templateKey = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");
        this.templateVariables = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        // The tag helper may return null, which is replaced with Kotlin's immutable empty list;
        // the untyped local is why the cast below is needed.
        Object tagList = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        if (tagList == null) {
            tagList = CollectionsKt.emptyList();
        }
        this.tags = ((List)tagList);
        return;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTemplateKey() {
        return this.templateKey;
    }

    public final Map<String, String> getTemplateVariables() {
        return this.templateVariables;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public String toString() {
        // The label and template key are wrapped in single quotes, while the map and list print
        // through their own toString.
        StringBuilder builder = new StringBuilder("NotificationData(label='");
        builder.append(this.label);
        builder.append("', templateKey='");
        builder.append(this.templateKey);
        builder.append("', templateVariables=");
        builder.append(this.templateVariables);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(')');
        return builder.toString();
    }
}
