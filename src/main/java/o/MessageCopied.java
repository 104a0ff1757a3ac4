/*
 * Analytics event recording a copied chat message: it holds a required channel URL and six
 * optional attributes and turns them into a property map for reporting. getProperties always
 * writes the event name and channel URL, then adds each optional attribute under its own key only
 * when it is non-null. equals and hashCode compare and combine all seven fields, so two events
 * match only when every field matches, with null matching null.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageCopied implements AnalyticsEvent {
    /**
     * Required field; getProperties and hashCode dereference it without a null check.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageCopied(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type_,
            ChannelMemberCount _channel_member_count_, IsAdmin _isadmin_,
            MessageType _messagetype_, OtherUserId _other_user_id_, SenderId _senderid_) {
        // Only the channel URL is null-checked; the other six parameters may be null and are then
        // skipped in the property map.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type_;
        this.channelMemberCount = _channel_member_count_;
        this.isAdmin = _isadmin_;
        this.messageType = _messagetype_;
        this.otherUserId = _other_user_id_;
        this.senderId = _senderid_;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so changing the returned map leaves this event
        // untouched. With only the channel URL set, the map holds exactly two entries, eventName
        // and channelUrl.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "MessageCopied");
        // The map stores each wrapper's getValue() result, not the wrapper object itself.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type_ = this.channelCustomType;
        // Absent attributes are left out entirely rather than stored under their key as null.
        if (_channel_custom_type_ != null) {
            map.put("channel_custom_type", _channel_custom_type_.getValue());
        }
        ChannelMemberCount _channel_member_count_ = this.channelMemberCount;
        if (_channel_member_count_ != null) {
            map.put("channel_member_count", _channel_member_count_.getValue());
        }
        IsAdmin _isadmin_ = this.isAdmin;
        if (_isadmin_ != null) {
            map.put("isAdmin", _isadmin_.getValue());
        }
        MessageType _messagetype_ = this.messageType;
        if (_messagetype_ != null) {
            map.put("messageType", _messagetype_.getValue());
        }
        OtherUserId _other_user_id_ = this.otherUserId;
        if (_other_user_id_ != null) {
            map.put("other_user_id", _other_user_id_.getValue());
        }
        SenderId _senderid_ = this.senderId;
        if (_senderid_ != null) {
            map.put("senderId", _senderid_.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCopied)) {
            return false;
        }
        MessageCopied messageCopied = (MessageCopied) obj;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.channelUrl, messageCopied.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageCopied.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messageCopied.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageCopied.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messageCopied.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageCopied.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, messageCopied.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash = (hash + fieldHash) * 31, using 0 for a null field, and
        // the last field is added without a multiply. If all six optional fields are null the
        // result is channelUrl.hashCode() times 31 to the sixth power, wrapping on int overflow.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType _channel_custom_type_ = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode + (_channel_custom_type_ == null ? 0 : _channel_custom_type_.hashCode())) * 31;
        ChannelMemberCount _channel_member_count_ = this.channelMemberCount;
        int hashCode3 = (hashCode2 + (_channel_member_count_ == null ? 0 : _channel_member_count_.hashCode())) * 31;
        IsAdmin _isadmin_ = this.isAdmin;
        int hashCode4 = (hashCode3 + (_isadmin_ == null ? 0 : _isadmin_.hashCode())) * 31;
        MessageType _messagetype_ = this.messageType;
        int hashCode5 = (hashCode4 + (_messagetype_ == null ? 0 : _messagetype_.hashCode())) * 31;
        OtherUserId _other_user_id_ = this.otherUserId;
        int hashCode6 = (hashCode5 + (_other_user_id_ == null ? 0 : _other_user_id_.hashCode())) * 31;
        SenderId _senderid_ = this.senderId;
        if (_senderid_ != null) {
            i = _senderid_.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // These labels differ from the map keys built in getProperties().
        return new StringBuilder("MessageCopied(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _isAdmin=").append(this.isAdmin).append(", _messageType=").append(this.messageType).append(", _other_user_id=").append(this.otherUserId).append(", _senderId=").append(this.senderId).append(')').toString();
    }
}
