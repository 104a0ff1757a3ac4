/*
 * Holds one immutable set of event fields: channelUrl is required and checked non-null at
 * construction, and the other five may be null. getProperties flattens them into a fresh HashMap
 * under fixed string keys, always with eventName set to GroupMuted, and unwraps each field with
 * getValue. equals, hashCode and toString follow Kotlin data-class form over all six fields.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event; getProperties gives the map form, with keys for absent optional fields left out.
 */
public final class GroupMuted implements AnalyticsEvent {

    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final IsAdmin isAdmin;

    private final OtherUserId otherUserId;

    private final EventSource source;

    public GroupMuted(ChannelUrl _channelUrl, ChannelCustomType _channelCustomType, ChannelMemberCount _channelMemberCount, IsAdmin _isAdmin, OtherUserId _otherUserId, EventSource _source) {
        // Only channelUrl is checked, and a null here throws at construction; this is what lets
        // getProperties and hashCode dereference it without a guard.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channelCustomType;
        this.channelMemberCount = _channelMemberCount;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
        this.source = _source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so a caller may modify it without changing the event.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "GroupMuted");
        // Key style is mixed: channelUrl and isAdmin are camelCase and the others are snake_case.
        // Changing a key string changes the map that every caller receives.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channelCustomType = this.channelCustomType;
        if (_channelCustomType != null) {
            map.put("channel_custom_type", _channelCustomType.getValue());
        }
        ChannelMemberCount _channelMemberCount = this.channelMemberCount;
        if (_channelMemberCount != null) {
            map.put("channel_member_count", _channelMemberCount.getValue());
        }
        IsAdmin _isAdmin = this.isAdmin;
        if (_isAdmin != null) {
            map.put("isAdmin", _isAdmin.getValue());
        }
        OtherUserId _otherUserId = this.otherUserId;
        if (_otherUserId != null) {
            map.put("other_user_id", _otherUserId.getValue());
        }
        EventSource _source = this.source;
        if (_source != null) {
            map.put("source", _source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupMuted)) return false;
        GroupMuted event = (GroupMuted) other;
        // Intrinsics.areEqual treats two nulls as equal, so two events that lack the same optional
        // fields still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) return false;
        if (!Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount)) return false;
        if (!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) return false;
        if (!Intrinsics.areEqual(this.otherUserId, event.otherUserId)) return false;
        if (!Intrinsics.areEqual(this.source, event.source)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with a multiplier of 31, and a null optional field adds
        // 0. Example: with only channelUrl set (hash h), the result is h times 31 to the fifth
        // power, with int overflow.
        int hash = channelUrl.hashCode();
        hash = hash * 31 + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        hash = hash * 31 + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        hash = hash * 31 + (isAdmin == null ? 0 : isAdmin.hashCode());
        hash = hash * 31 + (otherUserId == null ? 0 : otherUserId.hashCode());
        hash = hash * 31 + (source == null ? 0 : source.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Each label is the matching getProperties key with a leading underscore.
        return "GroupMuted(" +
                "_channelUrl=" + channelUrl + ", " +
                "_channel_custom_type=" + channelCustomType + ", " +
                "_channel_member_count=" + channelMemberCount + ", " +
                "_isAdmin=" + isAdmin + ", " +
                "_other_user_id=" + otherUserId + ", " +
                "_source=" + source + ")";
    }
}
