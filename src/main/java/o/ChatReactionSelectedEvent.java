/*
 * Immutable analytics event for a chosen chat reaction. The constructor rejects a null channel
 * URL, message id or reaction id. getProperties flattens the wrapped values into a string-keyed
 * map under a fixed event name. equals, hashCode and toString cover all six fields and treat the
 * nullable ones as possibly absent.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class ChatReactionSelectedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final SenderId senderId;
    private final MessageId messageId;
    private final MessageType messageType;
    private final ReactionIdString reactionId;

    /**
     * Parameters are in alphabetical order, not field order. isAdmin, messageType and senderId may
     * be null, while the three checked ones throw on null.
     */
    public ChatReactionSelectedEvent(ChannelUrl _channelUrl, IsAdmin _isAdmin, MessageId _messageId, MessageType _messageType, ReactionIdString _reactionId, SenderId _senderId) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        Intrinsics.checkNotNullParameter(_reactionId, "_reactionId");
        this.channelUrl = _channelUrl;
        this.isAdmin = _isAdmin;
        this.messageId = _messageId;
        this.messageType = _messageType;
        this.reactionId = _reactionId;
        this.senderId = _senderId;
    }

    @Override // o.optimize
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so callers can modify it without affecting the
        // event, and key order is not fixed.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "ChatReactionSelected");
        map.put("channelUrl", this.channelUrl.getValue());
        IsAdmin isAdmin = this.isAdmin;
        // When an optional field is null its key is left out of the map rather than stored with a
        // null value. The eventName, channelUrl, messageId and reactionId keys are present on
        // every call.
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        map.put("reactionId", this.reactionId.getValue());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionSelectedEvent)) {
            return false;
        }
        ChatReactionSelectedEvent other = (ChatReactionSelectedEvent) obj;
        // Intrinsics.areEqual is null-safe, so two events with the same null optional fields
        // compare equal.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.messageId, other.messageId) && Intrinsics.areEqual(this.messageType, other.messageType) && Intrinsics.areEqual(this.reactionId, other.reactionId) && Intrinsics.areEqual(this.senderId, other.senderId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode2 = isAdmin == null ? 0 : isAdmin.hashCode();
        int hashCode3 = this.messageId.hashCode();
        MessageType messageType = this.messageType;
        int hashCode4 = messageType == null ? 0 : messageType.hashCode();
        int hashCode5 = this.reactionId.hashCode();
        SenderId senderId = this.senderId;
        // Uses the usual multiply-by-31 chain in constructor-parameter order, and each null
        // optional field adds 0. This keeps hashCode consistent with equals.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (senderId != null ? senderId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is the event name "ChatReactionSelected" with underscored parameter names, not
        // the class name.
        StringBuilder sb = new StringBuilder("ChatReactionSelected(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _reactionId=");
        sb.append(this.reactionId);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }
}
