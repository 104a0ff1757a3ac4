/*
 * Analytics event that reports only its event name; its single string field never reaches
 * getProperties and serves only equality, hashing and toString.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class PluggerExperimentRefreshed implements AnalyticsEvent {
   private final String noValue;

   public PluggerExperimentRefreshed(String noValue) {
      // Rejects null, so hashCode can use noValue directly.
      Intrinsics.checkNotNull(noValue, "_no_value");
      this.noValue = noValue;
   }

   @Override
   public Map<String, Object> getProperties() {
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "PluggerExperimentRefreshed");
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PluggerExperimentRefreshed)) {
         return false;
      } else {
         PluggerExperimentRefreshed event = (PluggerExperimentRefreshed)other;
         if (!Intrinsics.areEqual(this.noValue, event.noValue)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.noValue.hashCode();
   }

   @Override
   public String toString() {
      return "PluggerExperimentRefreshed(_no_value=" + this.noValue + ')';
   }

   public PluggerExperimentRefreshed(String noValue, int defaults) {
      // Bit 1 of defaults replaces the argument with the empty string literal before the null
      // check runs; without that bit the argument passes through unchanged.
      this((defaults & 1) != 0 ? "" : noValue);
   }

   public PluggerExperimentRefreshed() {
      // Passes null with mask 1, so the null never reaches the check and the field is stored as
      // the empty string literal.
      this((String)null, 1);
   }
}
