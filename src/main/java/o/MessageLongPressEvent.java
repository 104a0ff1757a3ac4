/*
 * An immutable analytics event for a long press on a message. invoke flattens it into a map keyed
 * by wire names. Only channelUrl and messageType are required; the other six fields are optional
 * and are left out of the map when null. equals, hashCode and toString cover all eight fields in
 * constructor order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class MessageLongPressEvent implements optimize {
	private final getValueFor channelUrl;
	private final minimize channelCustomType;
	private final getObjectVariableValue channelMemberCount;
	private final buildRectangles isAdmin;
	private final setTransformPivotTarget messageId;
	private final addValues messageType;
	private final getPivotY otherUserId;
	private final addTimeValues senderId;

	public MessageLongPressEvent(
			getValueFor _channelUrl,
			minimize _channel_custom_type,
			getObjectVariableValue _channel_member_count,
			buildRectangles _isAdmin,
			setTransformPivotTarget _messageId,
			addValues _messageType,
			getPivotY _other_user_id,
			addTimeValues _senderId
	) {
		// Only these two parameters are rejected when null. Every other field may be null, and
		// each use of them below is guarded.
		Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
		Intrinsics.checkNotNullParameter(_messageType, "_messageType");
		channelUrl = _channelUrl;
		channelCustomType = _channel_custom_type;
		channelMemberCount = _channel_member_count;
		isAdmin = _isAdmin;
		messageId = _messageId;
		messageType = _messageType;
		otherUserId = _other_user_id;
		senderId = _senderId;
	}

	@Override
	public Map<String, Object> invoke() {
		// Because this is a HashMap, iteration order does not follow the order of the put calls.
		java.util.Map<String, Object> map = new HashMap();
		map.put("eventName", "MessageLongPress");
		// No null guard is needed here, because the constructor already enforced non-null for this
		// field and for messageType.
		map.put("channelUrl", channelUrl.getValue());
		if (channelCustomType != null) {
			// channelCustomType and messageType are read with invoke(), while the remaining fields
			// are read with getValue().
			map.put("channel_custom_type", channelCustomType.invoke());
		}

		if (channelMemberCount != null) {
			map.put("channel_member_count", channelMemberCount.getValue());
		}

		if (isAdmin != null) {
			map.put("isAdmin", isAdmin.getValue());
		}

		if (messageId != null) {
			map.put("messageId", messageId.getValue());
		}

		map.put("messageType", messageType.invoke());
		if (otherUserId != null) {
			map.put("other_user_id", otherUserId.getValue());
		}

		if (senderId != null) {
			map.put("senderId", senderId.getValue());
		}

		return map;
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		} else if (!(_o instanceof MessageLongPressEvent)) {
			return false;
		} else {
			MessageLongPressEvent other = (MessageLongPressEvent)_o;
			// Fields are compared one by one in declaration order, and the first mismatch returns
			// false. Null fields compare equal only to null.
			if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(channelCustomType, other.channelCustomType)) {
				return false;
			} else if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) {
				return false;
			} else if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) {
				return false;
			} else if (!Intrinsics.areEqual(messageId, other.messageId)) {
				return false;
			} else if (!Intrinsics.areEqual(messageType, other.messageType)) {
				return false;
			} else if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
				return false;
			} else {
				return Intrinsics.areEqual(senderId, other.senderId);
			}
		}
	}

	@Override
	public int hashCode() {
		int channelUrlHash = channelUrl.hashCode();
		int customTypeHash;
		if (channelCustomType == null) {
			customTypeHash = 0;
		} else {
			customTypeHash = channelCustomType.hashCode();
		}

		int memberCountHash;
		if (channelMemberCount == null) {
			memberCountHash = 0;
		} else {
			memberCountHash = channelMemberCount.hashCode();
		}

		int isAdminHash;
		if (isAdmin == null) {
			isAdminHash = 0;
		} else {
			isAdminHash = isAdmin.hashCode();
		}

		int messageIdHash;
		if (messageId == null) {
			messageIdHash = 0;
		} else {
			messageIdHash = messageId.hashCode();
		}

		int messageTypeHash = messageType.hashCode();
		int otherUserIdHash;
		if (otherUserId == null) {
			otherUserIdHash = 0;
		} else {
			otherUserIdHash = otherUserId.hashCode();
		}

		// Each null optional field contributes 0, which matches how equals treats two nulls as
		// equal.
		int senderIdHash = 0;
		if (senderId != null) {
			senderIdHash = senderId.hashCode();
		}
		// Folds the fields in order as h*31 + next. Swapping values between two fields therefore
		// usually changes the hash. Int overflow wraps silently.
		return ((((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + messageIdHash) * 31 + messageTypeHash) * 31 + otherUserIdHash) * 31 + senderIdHash;
	}

	@Override
	public String toString() {
		// The labels use the constructor parameter names and the event name, not the class name.
		return "MessageLongPress(_channelUrl=" + channelUrl + ", _channel_custom_type=" + channelCustomType + ", _channel_member_count=" + channelMemberCount + ", _isAdmin=" + isAdmin + ", _messageId=" + messageId + ", _messageType=" + messageType + ", _other_user_id=" + otherUserId + ", _senderId=" + senderId + ')';
	}
}
