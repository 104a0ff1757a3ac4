/*
 * Analytics event whose properties hold just its event name; the string it stores feeds only
 * equals, hashCode and toString.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class PluggerInitialized implements AnalyticsEvent {
   private final String noValue;

   public PluggerInitialized(String noValue) {
      // Null is refused here, which is why the defaults constructor swaps in a literal before
      // delegating.
      Intrinsics.checkNotNull(noValue, "_no_value");
      this.noValue = noValue;
   }

   @Override
   public Map<String, Object> getProperties() {
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "PluggerInitialized");
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PluggerInitialized)) {
         return false;
      } else {
         PluggerInitialized event = (PluggerInitialized)other;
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
      return "PluggerInitialized(_no_value=" + this.noValue + ')';
   }

   public PluggerInitialized(String noValue, int defaults) {
      // With bit 1 set the argument is ignored and the empty string literal is stored; without it,
      // the argument must be non-null.
      this((defaults & 1) != 0 ? "" : noValue);
   }

   public PluggerInitialized() {
      // Mask 1 keeps the null placeholder from reaching the check.
      this((String)null, 1);
   }
}
