package app;

/**
 * Thin entry points over ConditionChecks, so call sites share one set of failure messages and
 * exception types.
 */
public final class Requirements {
    public static void requireTrue(boolean condition) {
        ConditionChecks.checkTrue(condition);
    }

    public static void requireTrue(boolean condition, Object message) {
        ConditionChecks.checkTrue(condition, message);
    }

    public static void requireTrue(boolean condition, String template, Object... args) {
        ConditionChecks.checkTrue(condition, template, args);
    }

    public static void requireState(boolean condition) {
        ConditionChecks.checkState(condition);
    }

    public static <T> T requireNonNull(T value) {
        return ConditionChecks.checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, Object message) {
        return ConditionChecks.checkNotNull(value, message);
    }
}
