/*
 * Immutable wrapper around one non-null string whose equality, hash code and text form all come
 * from that value, so two instances holding the same text are interchangeable, for example as map
 * keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStatusString {
   private final String value;

   public ConnectionStatusString(String value) {
      // Null is rejected here, which lets hashCode call value.hashCode without a check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectionStatusString)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.value, ((ConnectionStatusString)other).value);
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text form wraps the raw value with a fixed label, e.g. a value of up prints as the
      // label, up and a closing parenthesis.
      builder.append("_Connection_Status_String_(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
