/*
 * Holds the coroutine-suspended marker, captured once in the static initializer. It also runs a
 * DeepRecursiveFunction by driving a new DeepRecursiveScopeImpl's call loop on the given argument,
 * so deep recursion is evaluated without growing the thread stack.
 */
package app;

import kotlin.DeepRecursiveFunction;
import kotlin.DeepRecursiveScopeImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class ScopeUtils {
  private static final Object placeholder;

  public static final Object getPlaceholder() {
    return placeholder;
  }

  public static final <T, R> R runWith(DeepRecursiveFunction<T, R> runWith, T t) {
    Intrinsics.checkNotNull(runWith, "<this>");
    return new DeepRecursiveScopeImpl<>(runWith.getBlock$kotlin_stdlib(), t).runCallLoop();
  }

  static {
    Result.Companion companion = Result.Companion;
    placeholder = IntrinsicsKt.getCOROUTINE_SUSPENDED();
  }
}
