/*
 * Immutable wrapper around a non-null string, with value-based equality and a fixed-prefix
 * toString.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intrinsics and hash depend only on the wrapped string, so two instances with equal strings are
 * interchangeable as keys.
 */
public final class SharedPrefValue {
   private final String value;

   public SharedPrefValue(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public boolean equals(Object other) {
      boolean result;
      // Identity short-circuits to true; otherwise only another SharedPrefValue holding an equal
      // string compares equal, so a raw String never equals a wrapper.
      if(this != other) {
         if(!(other instanceof SharedPrefValue)) {
            result = false;
         } else {
            SharedPrefValue otherValue = (SharedPrefValue)other;
            if(Intrinsics.areEqual(this.value, otherValue.value)) {
               result = true;
            } else {
               result = false;
            }
         }
      } else {
         result = true;
      }

      return result;
   }

   public final String getValue() {
      return this.value;
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public String toString() {
      // For the value "a" this yields the fixed prefix followed by "(value=a)".
      return "_Current_Shared_Pref_Values_String___(value=" + this.value + ')';
   }
}
