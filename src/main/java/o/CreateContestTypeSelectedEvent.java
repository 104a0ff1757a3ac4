/*
 * Records a contest-type selection as an analytics event made of a channel URL, a source and a
 * type. The constructor rejects null for each of the three. getProperties flattens them through
 * getValue into a map under fixed keys, next to a constant event name. equals, hashCode and
 * toString all use the same three fields, so two events with equal fields are interchangeable.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CreateContestTypeSelectedEvent
  implements app.AnalyticsEvent
{
  private final ChannelUrl channelUrl;
  private final ContestSource source;
  private final ContestType type;
  
  public CreateContestTypeSelectedEvent(ChannelUrl _channelurl, ContestSource _source, ContestType _type)
  {
    Intrinsics.checkNotNullParameter(_channelurl, "_channelurl");
    Intrinsics.checkNotNullParameter(_source, "_source");
    Intrinsics.checkNotNullParameter(_type, "_type");
    channelUrl = _channelurl;
    source = _source;
    type = _type;
  }
  
  @Override
  public Map<String, Object> getProperties()
  {
    // A fresh map is built on every call, so a caller that changes the returned map does not
    // affect later calls.
    Map map = (Map)new HashMap();
    map.put("eventName", "CreateContestTypeSelected");
    map.put("channelurl", channelUrl.getValue());
    map.put("source", source.getValue());
    map.put("type", type.getValue());
    return map;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CreateContestTypeSelectedEvent)) {
      return false;
    }
    CreateContestTypeSelectedEvent other = (CreateContestTypeSelectedEvent)obj;
    // Fields are compared in declaration order, and the method returns false at the first
    // mismatch.
    if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(source, other.source)) {
      return false;
    }
    if (!Intrinsics.areEqual(type, other.type)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Combines the three field hashes with the usual 31 multiplier, in the same field order that
    // equals compares.
    return (channelUrl.hashCode() * 31 + source.hashCode()) * 31 + type.hashCode();
  }
  
  @Override
  public String toString()
  {
    return "CreateContestTypeSelected(_channelurl=" + channelUrl + ", _source=" + source + ", _type=" + type + ')';
  }
}
