/*
 * Describes a POST that reports push delivery events to the push-delivery endpoint. The push token
 * and tracking id are required and always written to the JSON body. Channel key, template key,
 * event type, message id, deadline and the allowed flag are optional, and each goes through a
 * helper for non-null or non-empty values. A temporary session key, when present, is sent as a
 * Session-Key header, and this request reports automatic session refresh as off. Kotlin-internal
 * getters expose some of the fields within the module.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;
import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.stats.PushEventType;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import o.Checks;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushAckGroupChannelRequest implements PostRequest {

    private final Boolean allowedPushNotification;
    private final String channelKey;
    private final PushEventType eventType;
    /**
     * Never assigned here, so isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;
    private final Long messageId;
    private final Long notificationEventDeadline;
    private final String pushToken;
    private final String pushTrackingId;
    /**
     * Optional. When it is null or empty, getCustomHeader returns an empty map and no Session-Key
     * header is added.
     */
    private final String tempSessionKey;
    private final String templateKey;
    private final String url;

    public PushAckGroupChannelRequest(
        String pushToken,
        String pushTrackingId,
        String tempSessionKey,
        String channelKey,
        String templateKey,
        PushEventType eventType,
        Long messageId,
        Long notificationEventDeadline,
        Boolean allowedPushNotification) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(pushTrackingId, "pushTrackingId");
        this.pushToken = pushToken;
        this.pushTrackingId = pushTrackingId;
        this.tempSessionKey = tempSessionKey;
        this.channelKey = channelKey;
        this.templateKey = templateKey;
        this.eventType = eventType;
        this.messageId = messageId;
        this.notificationEventDeadline = notificationEventDeadline;
        this.allowedPushNotification = allowedPushNotification;
        // The endpoint is chosen with url(true) whatever the inputs, so every instance posts to
        // the same URL.
        this.url = API.PUSH_DELIVERY.url(true);
    }

    // Default-arguments constructor: set bits in defaultsMask mark omitted arguments.
    public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey, String channelKey, String templateKey, PushEventType eventType, Long messageId, Long notificationEventDeadline, Boolean allowedPushNotification, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 8 through 256 cover the six trailing arguments, from channelKey to
        // allowedPushNotification. For example, mask 8|32 = 40 nulls channelKey and eventType and
        // keeps the rest. The first three arguments are always passed through as given.
        this(pushToken, pushTrackingId, tempSessionKey, (defaultsMask & 8) != 0 ? null : channelKey, (defaultsMask & 16) != 0 ? null : templateKey, (defaultsMask & 32) != 0 ? null : eventType, (defaultsMask & 64) != 0 ? null : messageId, (defaultsMask & 128) != 0 ? null : notificationEventDeadline, (defaultsMask & 256) != 0 ? null : allowedPushNotification);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    /**
     * These accessors carry the module suffix in their names and expose the tracking id, both keys
     * and the event type.
     */
    public final String getPushTrackingId$sendbird_release() {
        return this.pushTrackingId;
    }

    public final String getChannelKey$sendbird_release() {
        return this.channelKey;
    }

    public final String getTemplateKey$sendbird_release() {
        return this.templateKey;
    }

    public final PushEventType getEventType$sendbird_release() {
        return this.eventType;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getCustomHeader() {
        String sessionKey = this.tempSessionKey;
        boolean isEmpty = false;
        // Null and empty count alike. For example, tempSessionKey "" gives an empty map, while
        // "k1" gives the single entry Session-Key=k1.
        if (sessionKey == null || sessionKey.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            return MapsKt.emptyMap();
        }
        return MapsKt.mapOf(TuplesKt.to("Session-Key", this.tempSessionKey));
    }

    @Override
    public boolean getAutoRefreshSession() {
        // Overrides the PostRequest default with a constant, so this request always reports
        // automatic session refresh as off.
        return false;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // The two required values are written unconditionally; every field after them is optional.
        jsonObject.addProperty("push_tracking_id", this.pushTrackingId);
        jsonObject.addProperty("device_token", this.pushToken);
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "message_id", this.messageId);
        // The string keys use addIfNotEmpty, while message id, deadline, event type and the
        // allowed flag use addIfNonNull.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "channel_key", this.channelKey);
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "template_key", this.templateKey);
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "notification_event_deadline", this.notificationEventDeadline);
        PushEventType pushEventType = this.eventType;
        // The enum is sent in its getValue() form. A null eventType passes null to the non-null
        // helper instead of a value.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "event_type", pushEventType != null ? pushEventType.getValue() : null);
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "allowed_push_notification", this.allowedPushNotification);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}
