/*
 * Analytics event for a failed message send, carrying channel, error and user values as wrapper
 * objects. getProperties flattens them into a map: the key eventName plus one key per present
 * field, each value taken from the wrapper's getValue(). equals and hashCode cover all seven
 * wrappers, and toString lists them.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * Event raised when sending a message fails.
 */

public final class MessageSendingFailedEvent implements AnalyticsEvent {

    /**
     * URL of the channel
     */
    private final ChannelUrl channelUrl;

    /**
     * Custom type of the channel
     */
    private final ChannelCustomType channelCustomType;

    /**
     * Number of members in the channel
     */
    private final ChannelMemberCount memberCount;

    /**
     * Error Code for the event
     */
    private final ErrorCode errorCode;

    /**
     * Failure reason message
     */
    private final ErrorMessage errorMessage;

    /**
     * Whether the user is an admin
     */
    private final IsAdmin isAdmin;

    /**
     * ID of the other user
     */
    private final OtherUserId otherUserId;

    /**
     * Only the channel URL and error code are required. The other five may be null; getProperties then
     * leaves their keys out, and hashCode counts them as 0.
     */
    public MessageSendingFailedEvent(final ChannelUrl _channelUrl, final ChannelCustomType _channel_custom_type, final ChannelMemberCount _channel_member_count, final ErrorCode _errorCode, final ErrorMessage _errorMessage, final IsAdmin _isAdmin, final OtherUserId _other_user_id) {
        // Fails here rather than later, because getProperties and hashCode read channelUrl and errorCode
        // without a null check.
        Intrinsics.checkParameterIsNotNull(_channelUrl, "_channelUrl");

        Intrinsics.checkParameterIsNotNull(_errorCode, "_errorCode");

        // Fields are stored as given and never reassigned.
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap on each call, so callers may change it without touching the event; its
        // iteration order is not the insertion order.
        Map<String, Object> map = (Map) new HashMap();
        // Always present. For example, with only the URL and error code given, the map holds
        // exactly three keys: eventName, channelUrl and errorCode.
        map.put("eventName", "MessageSendingFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;

        // A missing optional wrapper leaves its key out rather than mapping it to null.
        if (customType != null) {
            // Keys mix snake_case (channel_custom_type, channel_member_count, other_user_id) and
            // camelCase; renaming any of them changes the map that callers receive.
            map.put("channel_custom_type", customType.getValue());
        }

        ChannelMemberCount count = this.memberCount;

        if (count != null) {
            map.put("channel_member_count", count.getValue());
        }

        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;

        if (message != null) {
            map.put("errorMessage", message.getValue());
        }

        IsAdmin admin = this.isAdmin;

        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }

        OtherUserId otherUser = this.otherUserId;

        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MessageSendingFailedEvent)) {
            return false;
        } else {
            MessageSendingFailedEvent other = (MessageSendingFailedEvent) object;

            // Null-safe comparison field by field in declaration order; the first mismatch returns
            // false.
            if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven hashes with multiplier 31 in declaration order, with null fields
        // counting as 0. For example, with all five optional fields null the result is url * 31^6
        // + code * 31^3, wrapping on int overflow.
        int i = this.channelUrl.hashCode();

        ChannelCustomType customType = this.channelCustomType;
        int j = customType == null ? 0 : customType.hashCode();

        ChannelMemberCount count = this.memberCount;
        int k = count == null ? 0 : count.hashCode();

        int l = this.errorCode.hashCode();

        ErrorMessage message = this.errorMessage;
        int i1 = message == null ? 0 : message.hashCode();

        IsAdmin admin = this.isAdmin;
        int j1 = admin == null ? 0 : admin.hashCode();

        OtherUserId otherUser = this.otherUserId;
        return ((((((i * 31 + j) * 31 + k) * 31 + l) * 31 + i1) * 31 + j1) * 31 + (otherUser == null ? 0 : otherUser.hashCode()));
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names, not the map keys from getProperties.
        return "MessageSendingFailed(" +
            "_channelUrl=" + 
            this.channelUrl + 
            ", " +
            "_channel_custom_type=" + 
            this.channelCustomType + 
            ", " +
            "_channel_member_count=" + 
            this.memberCount + 
            ", " +
            "_errorCode=" + 
            this.errorCode + 
            ", " +
            "_errorMessage=" + 
            this.errorMessage + 
            ", " +
            "_isAdmin=" + 
            this.isAdmin + 
            ", " +
            "_other_user_id=" + 
            this.otherUserId + 
            ')';
    }
}
