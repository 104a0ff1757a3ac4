/*
 * Pairs two values into a Kotlin Pair, keeping their order.
 */
package o;

import kotlin.Pair;

public final class AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19 {
    public static final <A, B> Pair<A, B> to(A a, B b) {
        return new Pair<>(a, b);
    }
}
