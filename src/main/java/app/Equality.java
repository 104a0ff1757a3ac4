package app;

/**
 * Equality is delegated to ObjectUtils.equal, which is meant to handle nulls.
 */
public final class Equality {
    public static boolean areEqual(Object left, Object right) {
        return ObjectUtils.equal(left, right);
    }
}
