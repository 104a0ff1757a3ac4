/*
 * Builds the call-to-action click event from six typed wrappers, four of them required, and
 * flattens it into an analytics property map with a fixed eventName. Required fields are written
 * unconditionally, while member count and admin status appear only when set. hashCode folds the
 * fields in the same order that equals compares them.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event for a tap on a system message call-to-action; getProperties gives the key/value payload,
 * and equality covers every field.
 */
public final class SystemMessageCtaClickedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrlHolder;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin adminStatus;
    private final EventSource source;
    private final SystemMessageType systemMessageType;

    public SystemMessageCtaClickedEvent(
            ChannelUrl _channelUrl,
            ChannelCustomType _channel_custom_type,
            ChannelMemberCount _channel_member_count,
            IsAdmin _isAdmin,
            EventSource _source,
            SystemMessageType _systemMessageType) {
        // Channel URL, custom type, source and message type must be non-null because getProperties and
        // hashCode dereference them unguarded; member count and admin status may be null.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNull(_source, "_source");
        Intrinsics.checkNotNull(_systemMessageType, "_systemMessageType");

        this.channelUrlHolder = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.adminStatus = _isAdmin;
        this.source = _source;
        this.systemMessageType = _systemMessageType;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A fresh map per call, so callers may change it without affecting this event.
        Map<String, Object> map = new HashMap<>();
        // The event name spells CTA in capitals, unlike the class name; consumers matching on this
        // key see exactly this text.
        map.put("eventName", "SystemMessageCTAClicked");
        // The channel URL and custom type are unwrapped without a guard, relying on the
        // constructor's null checks.
        map.put("channelUrl", this.channelUrlHolder.getValue());
        map.put("channel_custom_type", this.channelCustomType.getValue());
        // Member count and admin status are the only keys that can be missing; a null value drops
        // the key instead of storing null.
        if (this.memberCount != null) {
            map.put("channel_member_count", this.memberCount.getValue());
        }
        if (this.adminStatus != null) {
            map.put("isAdmin", this.adminStatus.getValue());
        }
        // Source and message type are always written, so every map holds at least five keys and at
        // most seven.
        map.put("source", this.source.getValue());
        map.put("systemMessageType", this.systemMessageType.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SystemMessageCtaClickedEvent)) {
            return false;
        } else {
            SystemMessageCtaClickedEvent other = (SystemMessageCtaClickedEvent) o;
            // Uses null-tolerant comparison for all six fields, so events with null member count
            // or admin status on both sides still compare equal.
            if (!Intrinsics.areEqual(this.channelUrlHolder, other.channelUrlHolder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adminStatus, other.adminStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, other.source)) {
                return false;
            } else if (!Intrinsics.areEqual(this.systemMessageType, other.systemMessageType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With URL hash u, custom type hash c, source hash s, message type hash t and both
        // optional fields null, the fold gives u*28629151 + c*923521 + s*31 + t, wrapping on int
        // overflow.
        int _result = this.channelUrlHolder.hashCode();
        _result = _result * 31 + this.channelCustomType.hashCode();
        _result = _result * 31 + (this.memberCount == null ? 0 : this.memberCount.hashCode());
        _result = _result * 31 + (this.adminStatus == null ? 0 : this.adminStatus.hashCode());
        _result = _result * 31 + this.source.hashCode();
        _result = _result * 31 + this.systemMessageType.hashCode();
        return _result;
    }

    @Override
    public final String toString() {
        // The labels keep the constructor parameter names, not the map keys used by getProperties.
        return "SystemMessageCTAClicked(" + "_channelUrl=" + this.channelUrlHolder + ", " + "_channel_custom_type=" + this.channelCustomType + ", " + "_channel_member_count=" + this.memberCount + ", " + "_isAdmin=" + this.adminStatus + ", " + "_source=" + this.source + ", " + "_systemMessageType=" + this.systemMessageType + ')';
    }
}
