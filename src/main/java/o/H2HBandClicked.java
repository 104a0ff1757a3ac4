/*
 * Represents a head-to-head band click as an analytics event and turns its channel URL, other user
 * id and two optional scores into a property map. The constructor requires the URL and id to be
 * non-null, while either score may be null. getProperties, equals, hashCode and toString all rely
 * on that split: they use the required values directly and guard or compare the scores null-aware.
 */
package o;

import app.AnalyticsEvent;
import app.UserScore;
import app.OtherUserId;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class H2HBandClicked implements AnalyticsEvent {

  private final ChannelUrl channelUrl;
  private final OtherUserId otherUserId;
  private final OtherUserScore otherUserScore;
  private final UserScore userScore;

  /**
   * Kotlin's checkNotNull throws on a null URL or id, which is what lets getProperties and
   * hashCode dereference them without checks; the two scores are stored unchecked.
   */
  public H2HBandClicked(ChannelUrl _channelUrl, OtherUserId _otherUserId, OtherUserScore _otherUserScore,  UserScore _userScore) {
    Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNull(_otherUserId, "_otherUserId");
    this.channelUrl = _channelUrl;
    this.otherUserId = _otherUserId;
    this.otherUserScore = _otherUserScore;
    this.userScore = _userScore;
  }


  @Override public Map<String, Object> getProperties() {
    // A new map is built on every call, so a caller that modifies the returned map does not affect
    // later calls.
    Map<String, Object> properties = new HashMap<>();
    properties.put("eventName", "H2HBandClicked");
    properties.put("channelUrl", channelUrl.getValue());
    properties.put("otherUserId", otherUserId.getValue());
    // A null score leaves its key out entirely instead of mapping it to null, so an event with no
    // scores yields only eventName, channelUrl and otherUserId.
    if (otherUserScore != null) {
      properties.put("otherUserScore", otherUserScore.value());
    }
    if (userScore != null) {
      properties.put("userScore", userScore.getValue());
    }
    return properties;
  }


  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof H2HBandClicked)) {
      return false;
    }
    H2HBandClicked other = (H2HBandClicked) obj;
    if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
      return false;
    }
    // Intrinsics.areEqual is used for every field, so two null scores compare equal.
    if (!Intrinsics.areEqual(otherUserScore, other.otherUserScore)) {
      return false;
    }
    if (!Intrinsics.areEqual(userScore, other.userScore)) {
      return false;
    }
    return true;
  }


  @Override public int hashCode() {
    int hash = channelUrl.hashCode();
    hash = 31 * hash + otherUserId.hashCode();
    // Null scores contribute 0, which keeps the hash consistent with equals; with both scores null
    // the result is 31*(31*(31*url + id)), with int overflow wrapping.
    hash = 31 * hash + (otherUserScore == null ? 0 : otherUserScore.hashCode());
    hash = 31 * hash + (userScore == null ? 0 : userScore.hashCode());
    return hash;
  }


  @Override public String toString() {
    StringBuilder toString = new StringBuilder("H2HBandClicked");
    toString.append('(');
    // Labels keep the constructor parameter names with their leading underscore, and StringBuilder
    // appends a null score as the text null.
    toString.append("_channelUrl=");
    toString.append(channelUrl);
    toString.append(',');
    toString.append(' ');
    toString.append("_otherUserId=");
    toString.append(otherUserId);
    toString.append(',');
    toString.append(' ');
    toString.append("_otherUserScore=");
    toString.append(otherUserScore);
    toString.append(',');
    toString.append(' ');
    toString.append("_userScore=");
    toString.append(userScore);
    toString.append(')');
    return toString.toString();
  }


}
