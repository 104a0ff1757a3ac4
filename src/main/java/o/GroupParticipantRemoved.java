/*
 * Analytics event for a participant removed from a group channel, built from six typed values.
 * getProperties flattens them into a map with a fixed eventName, adding the channel custom type,
 * member count and screen only when they are set. equals compares all six fields, and hashCode
 * combines them in the same order, so equal events hash alike.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantRemoved implements AnalyticsEvent {
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ChannelUrlValue channelUrl;
    private final IsAdmin isAdmin;
    private final OtherUserIdValue otherUserId;
    private final ScreenValue screen;

    /**
     * channelUrl, isAdmin and otherUserId must be non-null and throw otherwise; channelCustomType,
     * channelMemberCount and screen may be null.
     */
    public GroupParticipantRemoved(ChannelUrlValue channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserIdValue otherUserId, ScreenValue screen) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(otherUserId, "_otherUserId");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.screen = screen;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new map on each call, so callers may change it without affecting the event.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "GroupParticipantRemoved");
        // Keys mix camelCase and snake_case, for example channelUrl beside channel_custom_type, so
        // consumers must use these exact spellings.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.channelCustomType;
        // A null optional field leaves its key out of the map rather than mapping it to null.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        // The required fields are always written, so the map holds at least eventName, channelUrl,
        // isAdmin and otherUserId.
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("otherUserId", this.otherUserId.getValue());
        ScreenValue screenValue = this.screen;
        if (screenValue != null) {
            map.put("screen", screenValue.getValue());
        }
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupParticipantRemoved)) {
            return false;
        }
        GroupParticipantRemoved groupParticipantRemoved = (GroupParticipantRemoved) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events that both lack an optional
        // field still match on it.
        if (!Intrinsics.areEqual(this.channelUrl, groupParticipantRemoved.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, groupParticipantRemoved.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, groupParticipantRemoved.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, groupParticipantRemoved.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, groupParticipantRemoved.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screen, groupParticipantRemoved.screen)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Standard 31-multiplier fold with null fields contributing 0; for example, if channelUrl
        // hashed to 1 and the other five to 0, the result would be 31^5 = 28629151. Larger values
        // wrap silently in int arithmetic.
        int iHashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int iHashCode2 = 0;
        int iHashCode3 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = this.channelMemberCount;
        int iHashCode4 = memberCount == null ? 0 : memberCount.hashCode();
        int iHashCode5 = this.isAdmin.hashCode();
        int iHashCode6 = this.otherUserId.hashCode();
        ScreenValue screenValue = this.screen;
        if (screenValue != null) {
            iHashCode2 = screenValue.hashCode();
        }
        // iHashCode2 is the screen hash and enters last, matching the field order used in equals.
        return (((((((((iHashCode * 31) + iHashCode3) * 31) + iHashCode4) * 31) + iHashCode5) * 31) + iHashCode6) * 31) + iHashCode2;
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels here carry underscores and differ from the keys used in getProperties.
        return "GroupParticipantRemoved(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ", _screen=" + this.screen + ')';
    }
}
