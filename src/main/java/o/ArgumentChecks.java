/*
 * Throws a message-less IllegalArgumentException when a checked condition is false.
 */
package o;

public final class ArgumentChecks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
