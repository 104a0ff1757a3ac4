/*
 * An immutable pair of a matched string and its IntRange, with equals, hashCode and toString all
 * based on both fields.
 */
package o;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
   private final String value;
   private final IntRange range;

   public MatchGroup(String value, IntRange range) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(range, "range");
      this.value = value;
      this.range = range;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; otherwise both value and range must be equal.
      if (this != other) {
         if (other instanceof MatchGroup) {
            MatchGroup group = (MatchGroup)other;
            if (Intrinsics.areEqual((Object)this.value, (Object)group.value) && Intrinsics.areEqual(this.range, group.range)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields with the 31 multiplier, so groups that are equal under equals always
      // hash alike.
      return this.value.hashCode() * 31 + this.range.hashCode();
   }

   @Override
   public String toString() {
      return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
   }
}
