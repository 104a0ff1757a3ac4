package app;

import com.google.common.base.Objects;

/**
 * Equality is delegated to Guava's Objects.equal, which is meant to handle nulls.
 */
public final class Equality {
    public static boolean areEqual(Object left, Object right) {
        return Objects.equal(left, right);
    }
}
