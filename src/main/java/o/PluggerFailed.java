/*
 * Analytics event for a failure, carrying an optional cause and an optional failure point.
 * getProperties always includes the event name and adds the failureCause and failurePoint keys
 * only for fields that are set, each holding the wrapper's getValue() result rather than the
 * wrapper itself.
 */
package o;

import app.AnalyticsEvent;
import app.FailureCause;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class PluggerFailed implements AnalyticsEvent {
   private final FailureCause failureCause;
   private final FailurePoint failurePoint;

   /**
    * Both arguments may be null; nothing is checked here.
    */
   public PluggerFailed(FailureCause failureCause, FailurePoint failurePoint) {
      this.failureCause = failureCause;
      this.failurePoint = failurePoint;
   }

   @Override
   public Map<String, Object> getProperties() {
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "PluggerFailed");
      FailureCause failureCause = this.failureCause;
      // A missing cause leaves the key out of the map entirely instead of mapping it to null.
      if (failureCause != null) {
         map.put("failureCause", failureCause.getValue());
      }

      FailurePoint failurePoint = this.failurePoint;
      if (failurePoint != null) {
         map.put("failurePoint", failurePoint.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PluggerFailed)) {
         return false;
      } else {
         PluggerFailed event = (PluggerFailed)other;
         if (!Intrinsics.areEqual(this.failureCause, event.failureCause)) {
            return false;
         } else if (!Intrinsics.areEqual(this.failurePoint, event.failurePoint)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int pointHash = 0;
      FailureCause failureCause = this.failureCause;
      int causeHash;
      if (failureCause == null) {
         causeHash = 0;
      } else {
         causeHash = failureCause.hashCode();
      }

      FailurePoint failurePoint = this.failurePoint;
      if (failurePoint != null) {
         pointHash = failurePoint.hashCode();
      }

      // Nulls hash as 0, so an event with neither field set hashes to 0*31+0 = 0.
      return causeHash * 31 + pointHash;
   }

   @Override
   public String toString() {
      return "PluggerFailed(_failureCause=" + this.failureCause + ", _failurePoint=" + this.failurePoint + ')';
   }

   public PluggerFailed(FailureCause failureCause, FailurePoint failurePoint, int defaults) {
      // Bit 1 clears the cause and bit 2 clears the point; mask 3, used by the no-argument
      // constructor, clears both.
      this((defaults & 1) != 0 ? null : failureCause, (defaults & 2) != 0 ? null : failurePoint);
   }

   public PluggerFailed() {
      this((FailureCause)null, (FailurePoint)null, 3);
   }
}
