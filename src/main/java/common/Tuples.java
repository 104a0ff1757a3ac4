/*
 * Static helpers that build ValuePair instances from two values or from a Kotlin Pair, and turn a
 * pair into a one-entry map.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class Tuples {
   public static final <A, B> ValuePair<A, B> of(A first, B second) {
      return new ValuePair(first, second);
   }

   public static final <A, B> ValuePair<A, B> fromPair(Pair<? extends A, ? extends B> pair) {
      Intrinsics.checkParameterIsNotNull(pair, "$this$toTuple2");
      return new ValuePair(pair.getFirst(), pair.getSecond());
   }

   public static final <K, V> Map<K, V> toMap(ValuePair<? extends K, ? extends V> pair) {
      Intrinsics.checkParameterIsNotNull(pair, "pair");
      // The pair's first element becomes the only key and its second becomes the value. The
      // returned singleton map cannot be modified.
      Map map = Collections.singletonMap(pair.getA(), pair.getB());
      Intrinsics.checkExpressionValueIsNotNull(map, "Collections.singletonMap(pair.a, pair.b)");
      return map;
   }
}
