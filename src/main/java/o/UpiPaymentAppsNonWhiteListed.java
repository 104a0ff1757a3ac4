/*
 * Immutable analytics event carrying a list of UPI payment apps. getProperties emits the event
 * name and that list, and equality and hashing depend only on the list.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class UpiPaymentAppsNonWhiteListed implements AnalyticsEvent {
  private final UpiAppsList upiAppsList;

  public UpiPaymentAppsNonWhiteListed(UpiAppsList _upiappslist) {
    // A null list is rejected immediately, so getProperties and hashCode can dereference it
    // freely.
    Intrinsics.checkNotNullParameter(_upiappslist, "_upiappslist");
    this.upiAppsList = _upiappslist;
  }

  @Override
  public Map<String, Object> getProperties() {
    Map<String, Object> props = new HashMap<>();
    props.put("eventName", "UpiPaymentAppsNonWhiteListed");
    // The property key is the all-lowercase upiappslist, which matches the constructor parameter
    // name and not the field name.
    props.put("upiappslist", this.upiAppsList.getValue());
    return props;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UpiPaymentAppsNonWhiteListed)) {
      return false;
    }
    UpiPaymentAppsNonWhiteListed o = (UpiPaymentAppsNonWhiteListed) other;
    if (!Intrinsics.areEqual(this.upiAppsList, o.upiAppsList)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a single field, the hash is just the wrapper's own hash, which keeps it consistent with
    // equals.
    int result = this.upiAppsList.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    result.append("UpiPaymentAppsNonWhiteListed(");
    result.append("_upiappslist=");
    result.append(this.upiAppsList);
    result.append(')');
    return result.toString();
  }
}
