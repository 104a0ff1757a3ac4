/*
 * Analytics event named GroupParticipantLeft that holds six wrapped values, of which only the
 * channel URL is required. getProperties turns them into a fresh map with a fixed eventName, while
 * equals and hashCode cover all six fields, so equal events always hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.EventSource;
import o.IsAdmin;

public final class GroupParticipantLeftEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final IsAdmin isAdmin;
    private final ChannelMemberCount memberCount;
    private final OtherUserId otherUserId;
    private final EventSource source;

    /**
     * The parameter order puts memberCount before isAdmin, unlike the field order, so callers
     * passing arguments by position must follow this signature.
     */
    public GroupParticipantLeftEvent(ChannelUrl _channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin isAdmin, OtherUserId otherUserId, EventSource source) {
        // Only channelUrl is checked, because getProperties and hashCode dereference it without a null
        // test.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller may change the result without affecting the
        // event or later calls.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "GroupParticipantLeft");
        // eventName and channelUrl are always present; each other key appears only when its field
        // is non-null, so consumers must treat those keys as optional. For example, an event with
        // only a URL and a source yields exactly three entries.
        properties.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            properties.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            properties.put("channel_member_count", memberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            properties.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            properties.put("other_user_id", otherUserId.getValue());
        }
        EventSource source = this.source;
        if (source != null) {
            properties.put("source", source.getValue());
        }
        return properties;
    }

    public String toString() {
        // The labels here are underscored field names and differ from the map keys, so this output
        // cannot stand in for getProperties.
        return "GroupParticipantLeft(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupParticipantLeftEvent)) {
            return false;
        }
        GroupParticipantLeftEvent other = (GroupParticipantLeftEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events with the same missing fields
        // still compare equal.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.customType, other.customType) && Intrinsics.areEqual(this.memberCount, other.memberCount) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.source, other.source);
    }

    public int hashCode() {
        // Fields are combined with the usual multiply-by-31 scheme, using 0 for a null field, and
        // int overflow wraps silently. With all five optional fields null, the result is
        // channelUrl.hashCode() times 31 to the fifth power.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        int i = 0;
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode4 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode5 = otherUserId == null ? 0 : otherUserId.hashCode();
        EventSource source = this.source;
        if (source != null) {
            i = source.hashCode();
        }
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }
}
