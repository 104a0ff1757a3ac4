package o;

import java.util.Set;

public final class SetUtils {
    /**
     * Rejects a null set before wrapping it.
     */
    public static final <A> OnnxRuntime<A> wrapSet(Set<? extends A> set) {
        Checks.checkNotNullParameter(set, "$this$k");
        return new OnnxRuntime<>(set);
    }
}
