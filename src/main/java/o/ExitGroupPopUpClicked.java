/*
 * Holds four optional channel attributes and one required selection, and turns them into a
 * string-keyed property map for an analytics event. getProperties writes the event name and the
 * selection every time, and adds each optional attribute only when it is non-null, so an absent
 * field leaves no key at all rather than a null value. equals, hashCode and toString all cover the
 * same five fields, so two events built from equal values compare and hash alike.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ExitGroupPopUpClicked implements AnalyticsEvent {
    private final ChannelCustomType customType;
    private final MemberCountText memberCount;
    private final ChannelUrl channelUrl;
    private final IsOperator isAdmin;
    private final Selection value;

    public ExitGroupPopUpClicked(ChannelCustomType customType, MemberCountText memberCount, ChannelUrl channelUrl, IsOperator isAdmin, Selection value) {
        // Only the selection is checked here. The other four fields may be null, and getProperties
        // and hashCode depend on that split.
        Intrinsics.checkNotNullParameter(value, "_value");
        this.customType = customType;
        this.memberCount = memberCount;
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.value = value;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A HashMap keeps no insertion order, so readers of this map must look values up by key.
        HashMap map = new HashMap();
        map.put("eventName", "ExitGroupPopUpClicked");
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        MemberCountText memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelurl", channelUrl.getValue());
        }
        IsOperator isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isadmin", isAdmin.getValue());
        }
        // No null guard is needed because the constructor rejects a null selection.
        map.put("value", this.value.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExitGroupPopUpClicked)) {
            return false;
        }
        ExitGroupPopUpClicked exitGroupPopUpClicked = (ExitGroupPopUpClicked) other;
        // Intrinsics.areEqual treats two nulls as equal, so events that lack the same optional
        // fields can still match.
        return Intrinsics.areEqual(this.customType, exitGroupPopUpClicked.customType) && Intrinsics.areEqual(this.memberCount, exitGroupPopUpClicked.memberCount) && Intrinsics.areEqual(this.channelUrl, exitGroupPopUpClicked.channelUrl) && Intrinsics.areEqual(this.isAdmin, exitGroupPopUpClicked.isAdmin) && Intrinsics.areEqual(this.value, exitGroupPopUpClicked.value);
    }

    @Override
    public int hashCode() {
        ChannelCustomType customType = this.customType;
        int i = 0;
        // Null fields add 0 before each multiply by 31. For example, with all four optional fields
        // null, every step stays 0 and the result is just value.hashCode().
        int result = (customType == null ? 0 : customType.hashCode()) * 31;
        MemberCountText memberCount = this.memberCount;
        int result2 = (result + (memberCount == null ? 0 : memberCount.hashCode())) * 31;
        ChannelUrl channelUrl = this.channelUrl;
        int result3 = (result2 + (channelUrl == null ? 0 : channelUrl.hashCode())) * 31;
        IsOperator isAdmin = this.isAdmin;
        if (isAdmin != null) {
            i = isAdmin.hashCode();
        }
        // i holds the isAdmin hash, or stays 0 when isAdmin is null.
        return ((result3 + i) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        // The labels here carry a leading underscore and differ from the keys that getProperties
        // writes.
        return "ExitGroupPopUpClicked(_channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _channelurl=" + this.channelUrl + ", _isadmin=" + this.isAdmin + ", _value=" + this.value + ')';
    }
}
