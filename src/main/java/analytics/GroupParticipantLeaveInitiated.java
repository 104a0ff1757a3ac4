/*
 * Records that a group participant began to leave a channel, as an immutable event flattened into
 * a string-keyed map for analytics. Only the channel URL is required, and it is checked when the
 * event is built. The other five values may be null and are then left out of the map. equals and
 * hashCode cover all six fields, with null matching only null.
 */
package analytics;

import app.AnalyticsEvent;
import app.OtherUserId;
import kotlin.jvm.internal.Intrinsics;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.EventSource;
import o.IsAdmin;
import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantLeaveInitiated implements AnalyticsEvent {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType channelCustomType;
  private final ChannelMemberCount channelMemberCount;
  private final IsAdmin isAdmin;
  private final OtherUserId otherUserId;
  private final EventSource source;

  public GroupParticipantLeaveInitiated(ChannelUrl _channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin adminInfo, OtherUserId otherUser, EventSource eventSource) {
    super();
    // A null URL throws here, naming "_channelUrl", which lets getProperties, hashCode and
    // toString dereference channelUrl with no null check.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    channelUrl = _channelUrl;
    channelCustomType = customType;
    channelMemberCount = memberCount;
    isAdmin = adminInfo;
    otherUserId = otherUser;
    source = eventSource;
  }

  @Override
  public Map<String, Object> getProperties() {
    Map<String, Object> input = new HashMap<>();
    input.put("eventName", "GroupParticipantLeaveInitiated");
    // Written unconditionally, unlike the keys below, so every map from this class holds both
    // "eventName" and "channelUrl".
    input.put("channelUrl", this.channelUrl.getValue());
    ChannelCustomType it = this.channelCustomType;
    if (it != null) {
      input.put("channel_custom_type", it.getValue());
    }
    ChannelMemberCount it2 = this.channelMemberCount;
    if (it2 != null) {
      input.put("channel_member_count", it2.getValue());
    }
    IsAdmin it3 = this.isAdmin;
    if (it3 != null) {
      input.put("isAdmin", it3.getValue());
    }
    OtherUserId it4 = this.otherUserId;
    if (it4 != null) {
      // The keys are fixed strings in mixed styles ("other_user_id" and "channel_custom_type"
      // beside "channelUrl" and "isAdmin"), and readers must match each spelling exactly.
      input.put("other_user_id", it4.getValue());
    }
    EventSource it5 = this.source;
    if (it5 != null) {
      input.put("source", it5.getValue());
    }
    return input;
  }

  @Override
  public String toString() {
    return "GroupParticipantLeaveInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ")";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GroupParticipantLeaveInitiated)) {
      return false;
    }
    GroupParticipantLeaveInitiated other = (GroupParticipantLeaveInitiated) obj;
    if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.source, other.source)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the required URL's hash with no null guard, then folds each optional field as
    // the running hash times 31 plus that field's hash, or 0 when it is null. With only the URL
    // set, to hash h, the result is h times 31 to the fifth, and overflow wraps silently.
    int hash = this.channelUrl.hashCode();
    ChannelCustomType customType = this.channelCustomType;
    int hash2 = (hash * 31) + (customType == null ? 0 : customType.hashCode());
    ChannelMemberCount memberCountInfo = this.channelMemberCount;
    int i = 0;
    int hash3 = (hash2 * 31) + (memberCountInfo == null ? 0 : memberCountInfo.hashCode());
    IsAdmin adminInfo = this.isAdmin;
    int hash4 = (hash3 * 31) + (adminInfo == null ? 0 : adminInfo.hashCode());
    OtherUserId otherUser = this.otherUserId;
    int hash5 = (hash4 * 31) + (otherUser == null ? 0 : otherUser.hashCode());
    EventSource eventSource = this.source;
    if (eventSource != null) {
      i = eventSource.hashCode();
    }
    return (hash5 * 31) + i;
  }
}
