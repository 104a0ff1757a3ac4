/*
 * Wraps a single long with value-based equality, hashing and a fixed text form.
 */
package common;

public final class TimeValue {
   private final long value;

   public TimeValue(long value) {
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      // Same instance is equal at once. Otherwise equality needs another TimeValue holding the
      // identical long, so a plain Long never equals a TimeValue.
      if (this != other) {
         if (!(other instanceof TimeValue)) {
            return false;
         }

         if (this.value != ((TimeValue)other).value) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("_Time_Before_R_L_Long___(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
