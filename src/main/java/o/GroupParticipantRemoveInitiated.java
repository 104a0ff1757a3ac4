/*
 * Immutable analytics event recording that the removal of a participant from a group channel was
 * started. It holds six value wrappers, and getProperties flattens them into a new map of event
 * properties. channelUrl, isAdmin and otherUserId are required, while channel custom type, member
 * count and screen may be null. Value equality, hashing and toString cover all six fields, so two
 * events built from equal wrappers are interchangeable.
 */
package o;

import app.AnalyticsEvent;
import app.OtherUserId;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantRemoveInitiated implements AnalyticsEvent {
  private final ChannelUrl channelUrl;

  private final ChannelCustomType channelCustomType;

  private final ChannelMemberCount channelMemberCount;

  private final IsAdmin isAdmin;

  private final OtherUserId otherUserId;

  private final ScreenValue screen;

  public GroupParticipantRemoveInitiated(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type,
      ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _otherUserId,
      ScreenValue _screen) {
    // Kotlin's checkNotNullParameter throws on a null argument, so the three required fields are
    // never null and are dereferenced later without checks.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
    Intrinsics.checkNotNullParameter(_otherUserId, "_otherUserId");
    this.channelUrl = _channelUrl;
    this.channelCustomType = _channel_custom_type;
    this.channelMemberCount = _channel_member_count;
    this.isAdmin = _isAdmin;
    this.otherUserId = _otherUserId;
    this.screen = _screen;
  }

  @Override
  public Map<String, Object> getProperties() {
    // A fresh HashMap is built on each call, so callers may modify the result without changing the
    // event.
    Map<String, Object> props = new HashMap<>();
    props.put("eventName", "GroupParticipantRemoveInitiated");
    props.put("channelUrl", this.channelUrl.getValue());
    // A null optional field leaves its key out of the map entirely instead of storing a null
    // value.
    if(this.channelCustomType != null) {
      props.put("channel_custom_type", this.channelCustomType.getValue());
    }
    if(this.channelMemberCount != null) {
      props.put("channel_member_count", this.channelMemberCount.getValue());
    }
    props.put("isAdmin", this.isAdmin.getValue());
    props.put("otherUserId", this.otherUserId.getValue());
    if(this.screen != null) {
      props.put("screen", this.screen.getValue());
    }
    return props;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GroupParticipantRemoveInitiated)) {
      return false;
    }
    GroupParticipantRemoveInitiated o = (GroupParticipantRemoveInitiated) other;
    // Intrinsics.areEqual is null-safe, so two events whose optional fields are both null still
    // compare equal.
    if (!Intrinsics.areEqual(this.channelUrl, o.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelCustomType, o.channelCustomType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelMemberCount, o.channelMemberCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.isAdmin, o.isAdmin)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.otherUserId, o.otherUserId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.screen, o.screen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds a field hash, with 0 for a null optional field. With all
    // three optional fields null, the result reduces to 31^5*h(channelUrl) + 31^2*h(isAdmin) +
    // 31*h(otherUserId), which stays consistent with equals.
    int result = this.channelUrl.hashCode();
    result = 31 * result + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
    result = 31 * result + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
    result = 31 * result + this.isAdmin.hashCode();
    result = 31 * result + this.otherUserId.hashCode();
    result = 31 * result + (this.screen == null ? 0 : this.screen.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("GroupParticipantRemoveInitiated(");
    // The labels here use the constructor parameter names with a leading underscore, which differ
    // from the property keys in getProperties, for example _isAdmin here versus isAdmin there.
    result.append("_channelUrl=");
    result.append(this.channelUrl);
    result.append(", ");
    result.append("_channel_custom_type=");
    result.append(this.channelCustomType);
    result.append(", ");
    result.append("_channel_member_count=");
    result.append(this.channelMemberCount);
    result.append(", ");
    result.append("_isAdmin=");
    result.append(this.isAdmin);
    result.append(", ");
    result.append("_otherUserId=");
    result.append(this.otherUserId);
    result.append(", ");
    result.append("_screen=");
    result.append(this.screen);
    result.append(')');
    return result.toString();
  }
}
