/*
 * Records a message-reply analytics event in which a channel URL and a parent-message sender id
 * are required and nine other parts are optional. Callers build it with either constructor and
 * call toMap to get the reporting payload, where the required keys are always set and the optional
 * ones appear only when present. equals, hashCode and toString all walk the same eleven fields in
 * declaration order. A field change therefore means updating them and both constructors together,
 * so that equality and hashing stay consistent.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.IsAdmin;
import o.MessageType;
import o.SenderId;

public final class MessageReplyInitiatedEvent implements EventData {
    private final ChannelUrl channel;
    private final ChannelCustomType channelType;
    private final ChannelMemberCount memberCount;
    private final Flow flow;
    private final IsAdmin isAdmin;
    private final MediaType2 mediaType;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final SourceType source;

    public MessageReplyInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType channelType, ChannelMemberCount memberCount, Flow flow, IsAdmin isAdmin, MediaType2 mediaType, MessageType messageType, OtherUserId otherUserId, SenderId _parentMessageSenderId, ParentMessageType parentMessageType, SourceType source) {
        // Only these two arguments are checked: a null for either throws before any field is set,
        // and toMap and hashCode rely on both being non-null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_parentMessageSenderId, "_parentMessageSenderId");
        this.channel = _channelUrl;
        this.channelType = channelType;
        this.memberCount = memberCount;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.parentMessageSenderId = _parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
    }

    // Each set bit in i replaces the matching optional argument with null.
    public MessageReplyInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType channelType, ChannelMemberCount memberCount, Flow flow, IsAdmin isAdmin, MediaType2 mediaType, MessageType messageType, OtherUserId otherUserId, SenderId _parentMessageSenderId, ParentMessageType parentMessageType, SourceType source, int i) {
        // Bit values follow argument position, from 1 for the first argument to 1024 for the
        // eleventh. The first and ninth arguments are required, so bits 1 and 256 change nothing.
        // For example, i = 6 nulls channelType and memberCount and keeps the rest.
        this(_channelUrl, (i & 2) != 0 ? null : channelType, (i & 4) != 0 ? null : memberCount, (i & 8) != 0 ? null : flow, (i & 16) != 0 ? null : isAdmin, (i & 32) != 0 ? null : mediaType, (i & 64) != 0 ? null : messageType, (i & 128) != 0 ? null : otherUserId, _parentMessageSenderId, (i & 512) != 0 ? null : parentMessageType, (i & 1024) != 0 ? null : source);
    }

    @Override
    public Map<String, Object> toMap() {
        // The map always holds eventName, channelUrl and parentMessageSenderId, plus one entry per
        // non-null optional field, so it has three to twelve entries.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "MessageReplyInitiated");
        hashMap.put("channelUrl", this.channel.getValue());
        ChannelCustomType channelType = this.channelType;
        if (channelType != null) {
            // Key names differ from field names here: channelType goes under channel_custom_type
            // and memberCount under channel_member_count, so consumers must use the keys written
            // in this method.
            hashMap.put("channel_custom_type", channelType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.getValue());
        }
        Flow flow = this.flow;
        if (flow != null) {
            // Flow, MediaType2 and ParentMessageType contribute getName, while the other wrappers
            // contribute getValue.
            hashMap.put("flow", flow.getName());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        MediaType2 mediaType = this.mediaType;
        if (mediaType != null) {
            hashMap.put("media_type", mediaType.getName());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            hashMap.put("messageType", messageType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        // Although this entry is written between other_user_id and parentMessageType, the result
        // is a HashMap, so insertion order is not kept.
        hashMap.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            hashMap.put("parentMessageType", parentMessageType.getName());
        }
        SourceType sourceType = this.source;
        if (sourceType != null) {
            hashMap.put("source", sourceType.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageReplyInitiatedEvent)) {
            return false;
        }
        MessageReplyInitiatedEvent otherEvent = (MessageReplyInitiatedEvent) other;
        // Fields are compared in declaration order with areEqual, which counts two nulls as equal,
        // and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.channel, otherEvent.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelType, otherEvent.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, otherEvent.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, otherEvent.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, otherEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, otherEvent.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, otherEvent.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, otherEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSenderId, otherEvent.parentMessageSenderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, otherEvent.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, otherEvent.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two required fields are hashed directly, and every optional field contributes 0 when
        // null.
        int hashCode = this.channel.hashCode();
        ChannelCustomType channelType = this.channelType;
        int hashCode2 = channelType == null ? 0 : channelType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        Flow flow = this.flow;
        int hashCode4 = flow == null ? 0 : flow.hashCode();
        IsAdmin adminStatus = this.isAdmin;
        int hashCode5 = adminStatus == null ? 0 : adminStatus.hashCode();
        MediaType2 mediaType2 = this.mediaType;
        int hashCode6 = mediaType2 == null ? 0 : mediaType2.hashCode();
        MessageType messageType = this.messageType;
        int hashCode7 = messageType == null ? 0 : messageType.hashCode();
        OtherUserId otherUser = this.otherUserId;
        int hashCode8 = otherUser == null ? 0 : otherUser.hashCode();
        int hashCode9 = this.parentMessageSenderId.hashCode();
        ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode10 = parentMessageType == null ? 0 : parentMessageType.hashCode();
        SourceType sourceType = this.source;
        // Folds the eleven hashes as h = h*31 + next, starting from the channel hash, and int
        // arithmetic wraps silently on overflow. For example, if the channel hashes to 1 and every
        // other part is null or hashes to 0, the result is 31 to the tenth power wrapped to 32
        // bits.
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + (sourceType != null ? sourceType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels use a leading underscore plus the snake_case key names rather than the field
        // names, for example _channel_custom_type for channelType.
        return "MessageReplyInitiated(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _flow=" + this.flow + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _parentMessageSenderId=" + this.parentMessageSenderId + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ')';
    }
}
