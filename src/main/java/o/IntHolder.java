/*
 * Immutable wrapper for one int; two holders are equal exactly when their ints match.
 */
package o;

public final class IntHolder {
   private final int value;

   public IntHolder(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntHolder)) {
         return false;
      } else {
         IntHolder that = (IntHolder)other;
         return this.value == that.value;
      }
   }

   public int hashCode() {
      // The int itself serves as the hash, consistent with equals.
      return this.value;
   }

   public String toString() {
      return "_Is_ct_Int(value=" + this.value + ')';
   }
}
