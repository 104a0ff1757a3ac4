/*
 * Describes an install-referrer analytics event made of an actual timestamp, an install referrer
 * and a flag. Each field must be non-null at construction. getProperties emits the fields through
 * getValue under snake_case keys, next to a fixed event name. Equality, hashing and toString all
 * derive from the same three fields.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MetaInstallReferrerEvent
  implements AnalyticsEvent
{
  private final ActualTimestamp actualTimestamp;
  private final InstallReferrer installReferrer;
  private final IsCtFlag isCt;
  
  public MetaInstallReferrerEvent(ActualTimestamp _actual_timestamp, InstallReferrer _install_referrer, IsCtFlag _is_ct)
  {
    // All checks run before any field is assigned, so a null argument throws and no partly built
    // event can exist.
    Intrinsics.checkNotNullParameter(_actual_timestamp, "_actual_timestamp");
    Intrinsics.checkNotNullParameter(_install_referrer, "_install_referrer");
    Intrinsics.checkNotNullParameter(_is_ct, "_is_ct");
    actualTimestamp = _actual_timestamp;
    installReferrer = _install_referrer;
    isCt = _is_ct;
  }
  
  @Override
  public Map<String, Object> getProperties()
  {
    // A new map is created on each call, so the returned map is never shared between calls.
    Map map = (Map)new HashMap();
    map.put("eventName", "MetaInstallReferrer");
    map.put("actual_timestamp", actualTimestamp.getValue());
    map.put("install_referrer", installReferrer.getValue());
    map.put("is_ct", isCt.getValue());
    return map;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MetaInstallReferrerEvent)) {
      return false;
    }
    MetaInstallReferrerEvent other = (MetaInstallReferrerEvent)obj;
    // Intrinsics.areEqual is a null-tolerant equals. The comparison stops at the first field that
    // differs.
    if (!Intrinsics.areEqual(actualTimestamp, other.actualTimestamp)) {
      return false;
    }
    if (!Intrinsics.areEqual(installReferrer, other.installReferrer)) {
      return false;
    }
    if (!Intrinsics.areEqual(isCt, other.isCt)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Same field order as equals, so equal events always hash alike.
    return (actualTimestamp.hashCode() * 31 + installReferrer.hashCode()) * 31 + isCt.hashCode();
  }
  
  @Override
  public String toString()
  {
    return "MetaInstallReferrer(_actual_timestamp=" + actualTimestamp + ", _install_referrer=" + installReferrer + ", _is_ct=" + isCt + ')';
  }
}
