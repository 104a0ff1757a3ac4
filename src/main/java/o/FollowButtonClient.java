/*
 * Holds one follow-button analytics event as immutable typed fields and turns it into the flat
 * property map an AnalyticsEvent reports. Six fields are checked non-null at construction. status
 * and userIdViewed may be null; they are then left out of the map, count as 0 in the hash and
 * print as null. equals, hashCode and toString cover all eight fields, so events with the same
 * values work interchangeably as map keys or set members.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClient implements AnalyticsEvent {
    private final ConnectionStatus connectionStatus;

    private final ErrorMessage errorMessage;

    private final OtherUserId otherUserId;

    private final OtherUserType otherUserType;

    private final SlotPosition slotPosition;

    private final EventSource source;

    /**
     * Optional: when null, getProperties omits the "status" key.
     */
    private final FollowStatus status;

    /**
     * Optional like status, and reported under the all-lowercase key "useridviewed".
     */
    private final UserIdViewed userIdViewed;

    public FollowButtonClient(ConnectionStatus connectionStatus, ErrorMessage errorMessage, OtherUserId otherUserId, OtherUserType otherUserType, SlotPosition slotPosition, EventSource source, FollowStatus status, UserIdViewed userIdViewed) {
        // Each check throws, naming the parameter, when its value is null. status and userIdViewed
        // are not checked and may be null.
        Intrinsics.checkNotNull(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNull(errorMessage, "_errorMessage");
        Intrinsics.checkNotNull(otherUserId, "_other_user_id");
        Intrinsics.checkNotNull(otherUserType, "_other_user_type");
        Intrinsics.checkNotNull(slotPosition, "_slotPosition");
        Intrinsics.checkNotNull(source, "_source");
        this.connectionStatus = connectionStatus;
        this.errorMessage = errorMessage;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
        this.status = status;
        this.userIdViewed = userIdViewed;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // Builds a fresh HashMap on every call, so changing the result does not touch the event.
        // Key order is not defined.
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("eventName", "FollowButtonClient");
        map1.put("connectionStatus", this.connectionStatus.getValue());
        map1.put("errorMessage", this.errorMessage.getValue());
        // Keys mix camelCase and snake_case. The map carries these exact spellings, so renaming a
        // key changes the reported data.
        map1.put("other_user_id", this.otherUserId.getValue());
        map1.put("other_user_type", this.otherUserType.getValue());
        map1.put("slotPosition", this.slotPosition.getValue());
        map1.put("source", this.source.getValue());
        // Copied to a local before the null check; the same pattern is used for both optional
        // fields.
        FollowStatus status = this.status;
        if (status != null)
            map1.put("status", status.getValue());
        UserIdViewed userIdViewed = this.userIdViewed;
        if (userIdViewed != null)
            map1.put("useridviewed", userIdViewed.getValue());
        return map1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof FollowButtonClient))
            return false;
        FollowButtonClient other = (FollowButtonClient) object;
        // Compares field by field in declaration order and returns false at the first difference.
        // Intrinsics.areEqual treats two nulls as equal, which matters for the optional status and
        // userIdViewed.
        if (!Intrinsics.areEqual(this.connectionStatus, other.connectionStatus))
            return false;
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage))
            return false;
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId))
            return false;
        if (!Intrinsics.areEqual(this.otherUserType, other.otherUserType))
            return false;
        if (!Intrinsics.areEqual(this.slotPosition, other.slotPosition))
            return false;
        if (!Intrinsics.areEqual(this.source, other.source))
            return false;
        if (!Intrinsics.areEqual(this.status, other.status))
            return false;
        return Intrinsics.areEqual(this.userIdViewed, other.userIdViewed);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the eight fields, in the same order that equals compares them,
        // so equal events hash alike. int overflow simply wraps.
        int j = this.connectionStatus.hashCode();
        int k = this.errorMessage.hashCode();
        int m = this.otherUserId.hashCode();
        int n = this.otherUserType.hashCode();
        int i1 = this.slotPosition.hashCode();
        int i = this.source.hashCode();
        FollowStatus status = this.status;
        int i2;
        if (status == null) {
            i2 = 0;
        } else {
            i2 = status.hashCode();
        }
        UserIdViewed userIdViewed = this.userIdViewed;
        // A null optional field contributes 0, matching how equals treats two nulls as equal.
        int i3 = 0;
        if (userIdViewed != null)
            i3 = userIdViewed.hashCode();
        return ((((((j * 31 + k) * 31 + m) * 31 + n) * 31 + i1) * 31 + i) * 31 + i2) * 31 + i3;
    }

    @Override
    public final String toString() {
        // Labels use the constructor's underscore parameter names, not the keys of the property
        // map.
        return (new StringBuilder()).append("FollowButtonClient(_connectionStatus=").append(this.connectionStatus).append(", _errorMessage=").append(this.errorMessage).append(", _other_user_id=").append(this.otherUserId).append(", _other_user_type=").append(this.otherUserType).append(", _slotPosition=").append(this.slotPosition).append(", _source=").append(this.source).append(", _status=").append(this.status).append(", _useridviewed=").append(this.userIdViewed).append(')').toString();
    }
}
