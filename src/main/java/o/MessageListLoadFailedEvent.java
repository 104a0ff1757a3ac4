/*
 * Analytics event for a failed message list load. It holds seven value wrappers, of which channel
 * URL and error code are required, and turns them into a property map tagged with the event name.
 * equals, hashCode and toString cover all seven fields, comparing null optional fields
 * null-safely, hashing them as 0 and printing them as null.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageListLoadFailedEvent implements AnalyticsEvent {

    private final ChannelUrl channelUrl;

    /**
     * This wrapper and the other optional ones may be null; a null one is left out of the property
     * map.
     */
    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final ErrorCodeInfo errorCode;

    private final ErrorMessage errorMessage;

    private final IsAdmin admin;

    private final OtherUserId otherUserId;

    public MessageListLoadFailedEvent(
        ChannelUrl channelUrl,
        ChannelCustomType channelCustomType,
        ChannelMemberCount channelMemberCount,
        ErrorCodeInfo errorCode,
        ErrorMessage errorMessage,
        IsAdmin admin,
        OtherUserId otherUserId) {
        super();
        // Only these two are checked because getProperties and hashCode dereference them without a
        // null check.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(errorCode, "_errorCode");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.admin = admin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap on each call. eventName and the two required fields always appear and each
        // optional one only when not null, so the map holds between 3 and 8 entries.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageListLoadFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            // Keys mix camelCase and snake_case exactly as written; renaming one changes the
            // emitted property name.
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;
        if (message != null) {
            map.put("errorMessage", message.getValue());
        }
        IsAdmin adminFlag = this.admin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        OtherUserId userId = this.otherUserId;
        if (userId != null) {
            map.put("other_user_id", userId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        // Compares the same seven fields hashCode uses, each with the null-safe
        // Intrinsics.areEqual, so equal events also hash the same.
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageListLoadFailedEvent)) {
            return false;
        }
        MessageListLoadFailedEvent other = (MessageListLoadFailedEvent) object;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.admin, other.admin)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherUserId, other.otherUserId);
    }

    @Override
    public int hashCode() {
        // Comes to ((((((url*31+type)*31+count)*31+code)*31+message)*31+admin)*31+user with nulls
        // as 0 and int overflow wrapping. For example, url hash 1, code hash 2 and all others null
        // give 887563263.
        int j = this.channelUrl.hashCode();
        int i;
        Object part = this.channelCustomType;
        if (part == null) {
            i = 0;
        } else {
            i = part.hashCode();
        }
        j = (j * 31 + i) * 31;
        part = this.channelMemberCount;
        int k;
        if (part == null) {
            i = 0;
        } else {
            i = part.hashCode();
        }
        // From here on i holds the running total rather than a field hash; i and j swap roles
        // several times.
        i = (((j + i) * 31 + this.errorCode.hashCode()) * 31);
        part = this.errorMessage;
        if (part == null) {
            j = 0;
        } else {
            j = part.hashCode();
        }
        j = (i + j) * 31;
        part = this.admin;
        if (part == null) {
            i = 0;
        } else {
            i = part.hashCode();
        }
        i = (j + i) * 31;
        part = this.otherUserId;
        if (part == null) {
            k = 0;
        } else {
            k = part.hashCode();
        }
        return i + k;
    }

    @Override
    public String toString() {
        // Labels carry a leading underscore and snake_case names unlike the map keys; null fields
        // print as null.
        return "MessageListLoadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.admin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
