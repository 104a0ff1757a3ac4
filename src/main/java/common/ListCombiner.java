/*
 * A list-specific Combiner whose static helpers in CombineOps either concatenate two
 * CombinableLists or hand the work to Combiner.Defaults along with the given combiner.
 */
package common;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ListCombiner<A> extends Combiner<CombinableList<? extends A>> {
   public static final class CombineOps {
      public static <A> CombinableList<A> combine(final CombinableList<? extends A> first, final CombinableList<? extends A> second) {
         Intrinsics.checkParameterIsNotNull(first, "$this$combine");
         Intrinsics.checkParameterIsNotNull(second, "b");
         // Keeps order, with the elements of first ahead of those of second. For example, [1, 2]
         // combined with [3] gives [1, 2, 3], wrapped through CombinableLists.fromList.
         return CombinableLists.fromList(CollectionsKt.plus((Collection) first, (Iterable) second));
      }

      public static <A> CombinableList<A> maybeCombine(ListCombiner<A> combiner, final CombinableList<? extends A> first, final CombinableList<? extends A> second) {
         // Only first is null-checked here, while plus checks both arguments, so this path passes
         // second through to Combiner.Defaults even when it is null.
         Intrinsics.checkParameterIsNotNull(first, "$this$maybeCombine");
         return (CombinableList<A>) Combiner.Defaults.maybeCombine((Combiner) combiner, first, second);
      }

      public static <A> CombinableList<A> plus(ListCombiner<A> combiner, final CombinableList<? extends A> first, final CombinableList<? extends A> second) {
         Intrinsics.checkParameterIsNotNull(first, "$this$plus");
         Intrinsics.checkParameterIsNotNull(second, "b");
         return (CombinableList<A>) Combiner.Defaults.plus((Combiner) combiner, first, second);
      }
   }
}
