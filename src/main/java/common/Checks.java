package common;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
