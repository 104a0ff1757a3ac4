/*
 * Analytics payload for a clicked URL. The constructor stores nine wrapped values and requires
 * only the channel URL and the URL to be non-null. getProperties flattens them into a map keyed by
 * event property names, leaving out optional values that are null rather than storing null, so
 * consumers should test whether a key is present. equals and hashCode both cover all nine fields,
 * which keeps them consistent for use in hashed collections.
 */
package o;
import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Payload of the UrlClicked analytics event.
 */
public final class UrlClickedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType channelType;
  private final ChannelMemberCount memberCount;
  private final IsAdmin adminFlag;
  private final AppUrlFlag ownUrlFlag;
  private final GroupFlag isGroup;
  private final UserId otherUserId;
  private final EventSource source;
  private final UrlString url;

  public UrlClickedEvent(
      ChannelUrl _channelUrl,
      ChannelCustomType channelType,
      ChannelMemberCount memberCount,
      IsAdmin adminFlag,
      AppUrlFlag ownUrlFlag,
      GroupFlag isGroup,
      UserId otherUserId,
      EventSource source,
      UrlString _url
  ) {
    // Only these two are checked because getProperties and hashCode dereference them without a
    // null test; the other fields are guarded where they are used.
    Checks.notNull(_channelUrl, "_channelUrl");
    Checks.notNull(_url, "_url");
    this.channelUrl = _channelUrl;
    this.channelType = channelType;
    this.memberCount = memberCount;
    this.adminFlag = adminFlag;
    this.ownUrlFlag = ownUrlFlag;
    this.isGroup = isGroup;
    this.otherUserId = otherUserId;
    this.source = source;
    this.url = _url;
  }

  @Override
  public Map<String, Object> getProperties() {
    // A new HashMap is built on each call, so callers can change it without affecting the event;
    // key order is not kept.
    Map<String, Object> map = new HashMap<>();
    map.put("eventName", "UrlClicked");
    map.put("channelUrl", this.channelUrl.getValue());

    // Example: an event with only the channel URL and URL set yields exactly three keys:
    // eventName, channelUrl and url.
    if (this.channelType != null) {
      map.put("channel_custom_type", this.channelType.getValue());
    }

    if (this.memberCount != null) {
      map.put("channel_member_count", this.memberCount.getValue());
    }

    if (this.adminFlag != null) {
      map.put("isAdmin", this.adminFlag.getValue());
    }

    if (this.ownUrlFlag != null) {
      map.put("isDream11URL", this.ownUrlFlag.getValue());
    }

    if (this.isGroup != null) {
      map.put("isGroup", this.isGroup.getValue());
    }

    if (this.otherUserId != null) {
      map.put("other_user_id", this.otherUserId.getValue());
    }

    if (this.source != null) {
      map.put("source", this.source.getValue());
    }

    map.put("url", this.url.getValue());

    return map;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UrlClickedEvent)) {
      return false;
    }

    UrlClickedEvent that = (UrlClickedEvent) o;

    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!Checks.equal(this.channelUrl, that.channelUrl)) {
      return false;
    }
    if (!Checks.equal(this.channelType, that.channelType)) {
      return false;
    }
    if (!Checks.equal(this.memberCount, that.memberCount)) {
      return false;
    }
    if (!Checks.equal(this.adminFlag, that.adminFlag)) {
      return false;
    }
    if (!Checks.equal(this.ownUrlFlag, that.ownUrlFlag)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.isGroup, that.isGroup)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
      return false;
    }
    if (!Checks.equal(this.source, that.source)) {
      return false;
    }
    if (!Checks.equal(this.url, that.url)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds a field's hash, with null optional fields adding 0, so
    // two events that are equal here hash alike. With every optional field null, the result is
    // 31^8 times the channel URL hash plus the URL hash, wrapping on int overflow.
    int result = channelUrl.hashCode();

    result = 31 * result + (this.channelType == null ? 0 : this.channelType.hashCode());
    result = 31 * result + (this.memberCount == null ? 0 : this.memberCount.hashCode());
    result = 31 * result + (this.adminFlag == null ? 0 : this.adminFlag.hashCode());
    result = 31 * result + (this.ownUrlFlag == null ? 0 : this.ownUrlFlag.hashCode());
    result = 31 * result + (this.isGroup == null ? 0 : this.isGroup.hashCode());
    result = 31 * result + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
    result = 31 * result + (this.source == null ? 0 : this.source.hashCode());

    result = 31 * result + url.hashCode();

    return result;
  }

  @Override
  public String toString() {
    // The labels here differ from the map keys in getProperties, so log output does not match
    // property names verbatim.
    return "UrlClicked(_channelUrl=" + channelUrl + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.adminFlag + ", _isOwnURL=" + this.ownUrlFlag + ", _isGroup=" + this.isGroup + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ", _url=" + url + ')';
  }
}
