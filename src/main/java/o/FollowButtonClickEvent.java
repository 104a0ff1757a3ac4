/*
 * An immutable event value that holds nine wrapped fields and turns them into a name-to-value map
 * labelled "FollowButtonClicked". The constructor rejects any null argument through Intrinsics.
 * Because of that, invoke, hashCode and toString can dereference every field without checks.
 * invoke unwraps each field through that type's own accessor into a fresh HashMap. equals,
 * hashCode and toString work on the wrapper objects themselves.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClickEvent implements optimize {

    private final getValueFor channelUrl;

    private final minimize channelCustomType;

    private final getObjectVariableValue channelMemberCount;

    private final acquire connectionStatus;

    private final getAnimateRelativeTo isAdmin;

    private final getPivotY otherUserId;

    private final getRotationY otherUserType;

    private final conditionallyFire slotPosition;

    private final SourceValue source;

    public FollowButtonClickEvent(getValueFor _channelUrl, minimize _channel_custom_type, getObjectVariableValue _channel_member_count, acquire _connectionStatus, getAnimateRelativeTo _isAdmin, getPivotY _other_user_id, getRotationY _other_user_type, conditionallyFire _slotPosition, SourceValue _source) {
        // Each check throws NullPointerException naming the parameter, before any field is
        // assigned, so a null argument never yields an instance.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_channel_custom_type, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(_channel_member_count, "_channel_member_count");
        Intrinsics.checkNotNullParameter(_connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        Intrinsics.checkNotNullParameter(_other_user_type, "_other_user_type");
        Intrinsics.checkNotNullParameter(_slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.connectionStatus = _connectionStatus;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.otherUserType = _other_user_type;
        this.slotPosition = _slotPosition;
        this.source = _source;
    }

    @Override
    public Map<String, Object> invoke() {
        // A new map is built on every call, so callers may change it without affecting later
        // calls. HashMap keeps no key order, so consumers must look keys up by name.
        Map<String, Object> linkedMap = new HashMap();
        // The event name is stored under its own key next to the nine data keys, giving ten
        // entries per map.
        linkedMap.put("eventName", "FollowButtonClicked");
        linkedMap.put("channelUrl", channelUrl.value());
        // The accessors differ by wrapper type: value, invoke or valueOf. Changing a field's type
        // means changing its accessor here.
        linkedMap.put("channel_custom_type", channelCustomType.invoke());
        linkedMap.put("channel_member_count", channelMemberCount.value());
        linkedMap.put("connectionStatus", connectionStatus.value());
        linkedMap.put("isAdmin", isAdmin.value());
        linkedMap.put("other_user_id", otherUserId.value());
        linkedMap.put("other_user_type", otherUserType.invoke());
        linkedMap.put("slotPosition", slotPosition.valueOf());
        linkedMap.put("source", source.value());
        return linkedMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(obj instanceof FollowButtonClickEvent)) return false;
        FollowButtonClickEvent other = (FollowButtonClickEvent) obj;
        // Intrinsics compares all nine fields, the same set used by hashCode, keeping both
        // consistent.
        if (!Intrinsics.areEqual((Object) channelUrl, (Object) other.channelUrl)) return false;
        if (!Intrinsics.areEqual((Object) channelCustomType, (Object) other.channelCustomType))
            return false;
        if (!Intrinsics.areEqual((Object) channelMemberCount, (Object) other.channelMemberCount))
            return false;
        if (!Intrinsics.areEqual((Object) connectionStatus, (Object) other.connectionStatus))
            return false;
        if (!Intrinsics.areEqual((Object) isAdmin, (Object) other.isAdmin)) return false;
        if (!Intrinsics.areEqual((Object) otherUserId, (Object) other.otherUserId)) return false;
        if (!Intrinsics.areEqual((Object) otherUserType, (Object) other.otherUserType)) return false;
        if (!Intrinsics.areEqual((Object) slotPosition, (Object) other.slotPosition)) return false;
        if (!Intrinsics.areEqual((Object) source, (Object) other.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in the same field order as equals. For two fields with hashes a and
        // b it gives a*31+b, and int overflow wraps silently.
        return (((((((((((((((channelUrl.hashCode() * 31) + channelCustomType.hashCode()) * 31) + channelMemberCount.hashCode()) * 31) + connectionStatus.hashCode()) * 31) + isAdmin.hashCode()) * 31) + otherUserId.hashCode()) * 31) + otherUserType.hashCode()) * 31) + slotPosition.hashCode()) * 31) + source.hashCode();
    }

    @Override
    public String toString() {
        // The label is the event name, not the class name. Field names keep their leading
        // underscores, matching the constructor parameters.
        return "FollowButtonClicked(" + "_channelUrl=" + channelUrl + ", " + "_channel_custom_type=" + channelCustomType + ", " + "_channel_member_count=" + channelMemberCount + ", " + "_connectionStatus=" + connectionStatus + ", " + "_isAdmin=" + isAdmin + ", " + "_other_user_id=" + otherUserId + ", " + "_other_user_type=" + otherUserType + ", " + "_slotPosition=" + slotPosition + ", " + "_source=" + source + ')';
    }
}
