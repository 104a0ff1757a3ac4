/*
 * Builds an analytics event for a double tap on a chat message from seven typed field wrappers, of
 * which the constructor requires only the channel URL and message ID. getProperties flattens the
 * event into a key/value map with a fixed eventName, unwrapping each field through getValue and
 * leaving out any optional field that is null. equals and hashCode both cover all seven fields and
 * treat null the same way, so equal events can stand in for each other as map keys or set members.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageDoubleTappedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrlHolder;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin adminStatus;
    private final MessageId messageId;
    private final MessageType messageType;
    private final SenderId senderId;

    public MessageDoubleTappedEvent(
            ChannelUrl _channelUrl,
            ChannelCustomType channelCustomType,
            ChannelMemberCount memberCount,
            IsAdmin adminStatus,
            MessageId _messageId,
            MessageType messageType,
            SenderId senderId) {
        // Only these two are dereferenced unguarded in getProperties and hashCode; the other five may be
        // null.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_messageId, "_messageId");

        this.channelUrlHolder = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.adminStatus = adminStatus;
        this.messageId = _messageId;
        this.messageType = messageType;
        this.senderId = senderId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so changing the returned map never touches this
        // event; key order is not fixed.
        Map<String, Object> map = new HashMap<>();
        // eventName, channelUrl and messageId are the only keys present in every map.
        map.put("eventName", "MessageDoubleTapped");
        map.put("channelUrl", this.channelUrlHolder.getValue());
        // A null optional field leaves its key out instead of mapping it to null, so consumers
        // must read a missing key as unknown.
        if (this.channelCustomType != null) {
            map.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.memberCount != null) {
            map.put("channel_member_count", this.memberCount.getValue());
        }
        if (this.adminStatus != null) {
            map.put("isAdmin", this.adminStatus.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        if (this.messageType != null) {
            map.put("messageType", this.messageType.getValue());
        }
        if (this.senderId != null) {
            map.put("senderId", this.senderId.getValue());
        }
        return map;
    }

    /**
     * Compares all seven fields with null-tolerant Intrinsics.areEqual, so two events whose
     * optional fields are both null still match; this agrees with hashCode, which counts a null
     * field as 0.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MessageDoubleTappedEvent)) {
            return false;
        } else {
            MessageDoubleTappedEvent other = (MessageDoubleTappedEvent) o;
            if (!Intrinsics.areEqual(this.channelUrlHolder, other.channelUrlHolder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adminStatus, other.adminStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; with URL hash u, message ID
        // hash m and every optional field null, the result is u*31^6 + m*31^2, that is u*887503681
        // + m*961, wrapping on overflow.
        int _result = this.channelUrlHolder.hashCode();
        _result = _result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        _result = _result * 31 + (this.memberCount == null ? 0 : this.memberCount.hashCode());
        _result = _result * 31 + (this.adminStatus == null ? 0 : this.adminStatus.hashCode());
        _result = _result * 31 + this.messageId.hashCode();
        _result = _result * 31 + (this.messageType == null ? 0 : this.messageType.hashCode());
        _result = _result * 31 + (this.senderId == null ? 0 : this.senderId.hashCode());
        return _result;
    }

    @Override
    public final String toString() {
        // Prints each wrapper through its own toString, not the unwrapped getValue results that
        // getProperties uses.
        return "MessageDoubleTapped(" + "_channelUrl=" + this.channelUrlHolder + ", " + "_channel_custom_type=" + this.channelCustomType + ", " + "_channel_member_count=" + this.memberCount + ", " + "_isAdmin=" + this.adminStatus + ", " + "_messageId=" + this.messageId + ", " + "_messageType=" + this.messageType + ", " + "_senderId=" + this.senderId + ')';
    }
}
