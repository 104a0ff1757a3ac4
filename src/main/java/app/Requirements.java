package app;

import com.google.common.base.Preconditions;

/**
 * Thin entry points over Guava's Preconditions, so call sites share one set of failure messages and
 * exception types.
 */
public final class Requirements {
    public static void requireTrue(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static void requireTrue(boolean condition, Object message) {
        Preconditions.checkArgument(condition, message);
    }

    public static void requireTrue(boolean condition, String template, Object... args) {
        Preconditions.checkArgument(condition, template, args);
    }

    public static void requireState(boolean condition) {
        Preconditions.checkState(condition);
    }

    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }
}
