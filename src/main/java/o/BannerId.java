/*
 * Wraps one non-null string as a typed identifier, with equality, hashing and the text form all
 * taken from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class BannerId {
   private final String value;

   public BannerId(String value) {
      // Rejects null up front, which is why hashCode can call value.hashCode() without a null
      // guard.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public final String value() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BannerId)) {
         return false;
      } else {
         BannerId bannerId = (BannerId)other;
         if (!Intrinsics.areEqual((Object)this.value, (Object)bannerId.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "_Banner_Id_String_(value=" + this.value + ')';
   }
}
