/*
 * Immutable wrapper for one boolean, with equality, hash and text form all based on that value.
 */
package o;

public final class ForceRefreshBoolean {
   private final boolean value;

   public ForceRefreshBoolean(boolean value) {
      this.value = value;
   }

   public final boolean getValue() {
      return this.value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ForceRefreshBoolean)) {
         return false;
      } else {
         ForceRefreshBoolean that = (ForceRefreshBoolean)other;
         return this.value == that.value;
      }
   }

   public int hashCode() {
      int i = this.value ? 1 : 0;
      // Yields 1 for true and 0 for false, so equal objects hash alike.
      return i != 0 ? 1 : i;
   }

   public String toString() {
      return "_Force_Refresh_Boolean_(value=" + this.value + ')';
   }
}
