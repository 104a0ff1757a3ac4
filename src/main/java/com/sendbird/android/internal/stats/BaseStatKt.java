/*
 * Turns stored JSON text or a caller-supplied map into typed stat objects. Each JSON converter
 * parses the text to read its "type" field and resolves it with StatType's case-insensitive
 * lookup. Gson then deserializes the whole string into the class that converter handles, and types
 * belonging to another converter give null. The map path accepts only external types and builds
 * the stat key by key, so a missing or mistyped key drops the record instead of throwing.
 */
package com.sendbird.android.internal.stats;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class BaseStatKt {

    /**
     * Handles the types kept as individual default stats: ws:connect, api:result and
     * feature:local_cache_event. feature:local_cache and noti:stats belong to the daily and
     * realtime converters and return null here.
     */
    public static final DefaultStat toDefaultStat(String json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(json);
        DefaultStat defaultStat = null;
        if (jsonObject == null) {
            return null;
        }
        // A missing "type" key or an unknown value makes the lookup return null, so valid JSON
        // that is not a recognised stat is rejected before Gson runs.
        StatType statType = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
        if (statType == null) {
            return null;
        }
        try {
            switch (statType) {
                case WS_CONNECT:
                    defaultStat = GsonHolder.INSTANCE.getGson().fromJson(json, WebSocketConnectionStat.class);
                    break;
                case API_RESULT:
                    defaultStat = GsonHolder.INSTANCE.getGson().fromJson(json, ApiResultStat.class);
                    break;
                case FEATURE_LOCAL_CACHE:
                case NOTIFICATION_STATS:
                    break;
                case FEATURE_LOCAL_CACHE_EVENT:
                    defaultStat = GsonHolder.INSTANCE.getGson().fromJson(json, LocalCacheEventStat.class);
                    break;
                // All five constants have a case above, so this branch is reached only if a
                // constant is added without one; because it is inside the try, the exception is
                // logged and null is returned.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception ex) {
            // Gson failures on malformed field values are logged and swallowed, so callers get
            // null rather than an exception.
            Logger.d(ex);
        }
        return defaultStat;
    }

    /**
     * Reads only feature:local_cache records, deserializing them as LocalCacheStat and returning
     * them as a DailyRecordStat; every other type yields null.
     */
    public static final DailyRecordStat toDailyRecordStat(String json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(json);
        BaseStat baseStat = null;
        if (jsonObject == null) {
            return null;
        }
        StatType statType = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
        if (statType == null) {
            return null;
        }
        try {
            switch (statType) {
                case WS_CONNECT:
                case API_RESULT:
                case FEATURE_LOCAL_CACHE_EVENT:
                case NOTIFICATION_STATS:
                    break;
                case FEATURE_LOCAL_CACHE:
                    baseStat = (BaseStat) GsonHolder.INSTANCE.getGson().fromJson(json, LocalCacheStat.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception ex) {
            Logger.d(ex);
        }
        return (DailyRecordStat) baseStat;
    }

    /**
     * Reads only noti:stats records, deserialized as NotificationStat; every other type yields
     * null.
     */
    public static final RealtimeStat toRealtimeStat(String json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(json);
        BaseStat baseStat = null;
        if (jsonObject == null) {
            return null;
        }
        StatType statType = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
        if (statType == null) {
            return null;
        }
        try {
            switch (statType) {
                case WS_CONNECT:
                case API_RESULT:
                case FEATURE_LOCAL_CACHE:
                case FEATURE_LOCAL_CACHE_EVENT:
                    break;
                case NOTIFICATION_STATS:
                    baseStat = (BaseStat) GsonHolder.INSTANCE.getGson().fromJson(json, NotificationStat.class);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception ex) {
            Logger.d(ex);
        }
        return (RealtimeStat) baseStat;
    }

    public static final BaseStat toBaseStat(Map<String, ? extends Object> map, StatType statType) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(statType, "type");
        // StatType flags only NOTIFICATION_STATS as external, so every other type returns null
        // here. The switch below has no try, so its default branch would propagate.
        if (!statType.isExternal()) {
            return null;
        }
        switch (statType) {
            case WS_CONNECT:
            case API_RESULT:
            case FEATURE_LOCAL_CACHE:
            case FEATURE_LOCAL_CACHE_EVENT:
                return null;
            case NOTIFICATION_STATS:
                return toNotificationStat(map);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Requires action, template_key, channel_url and source as String, tags as a List, and
     * message_id and message_ts as Long. The first absent or mistyped key returns null; the list's
     * elements are not checked.
     */
    private static final NotificationStat toNotificationStat(Map<String, ? extends Object> map) {
        Object actionValue = map.get("action");
        Long deadline = null;
        String action = actionValue instanceof String ? (String) actionValue : null;
        if (action == null) {
            return null;
        }
        Object templateKeyValue = map.get("template_key");
        String templateKey = templateKeyValue instanceof String ? (String) templateKeyValue : null;
        if (templateKey == null) {
            return null;
        }
        Object channelUrlValue = map.get("channel_url");
        String channelUrl = channelUrlValue instanceof String ? (String) channelUrlValue : null;
        if (channelUrl == null) {
            return null;
        }
        Object tagsValue = map.get("tags");
        List<String> tags = tagsValue instanceof List ? (List) tagsValue : null;
        if (tags == null) {
            return null;
        }
        Object messageIdValue = map.get("message_id");
        // The check is for Long exactly, so a map holding message_id as an Integer such as 42
        // fails it and the stat is dropped.
        Long messageIdObject = messageIdValue instanceof Long ? (Long) messageIdValue : null;
        if (messageIdObject == null) {
            return null;
        }
        long messageId = messageIdObject.longValue();
        Object sourceValue = map.get("source");
        String source = sourceValue instanceof String ? (String) sourceValue : null;
        if (source == null) {
            return null;
        }
        Object messageTsValue = map.get("message_ts");
        Long messageTsObject = messageTsValue instanceof Long ? (Long) messageTsValue : null;
        if (messageTsObject == null) {
            return null;
        }
        long messageTs = messageTsObject.longValue();
        // The deadline is optional: a missing or non-Long value leaves it null instead of
        // rejecting the stat.
        Object deadlineValue = map.get("notification_event_deadline");
        if (deadlineValue instanceof Long) {
            deadline = (Long) deadlineValue;
        }
        // Mask 128 sets bit 7, asking the constructor to use its own default for the eighth
        // parameter, which is why null is passed in that slot.
        return new NotificationStat(action, templateKey, channelUrl, tags, messageId, source, messageTs, null, deadline, 128, null);
    }
}
