/*
 * Wraps a set in an OnnxRuntime instance after a Kotlin check that throws if the set is null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class SetUtils {
    public static final <A> OnnxRuntime<A> wrapSet(Set<? extends A> set) {
        Intrinsics.checkNotNullParameter(set, "$this$k");
        return new OnnxRuntime<>(set);
    }
}
