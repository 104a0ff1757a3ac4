/*
 * Static guard helpers that throw when a condition fails: NullPointerException for a null
 * reference, IllegalArgumentException for a bad argument, and IllegalStateException for a bad
 * state. Each has a form with no message, a plain message, and a format template; the message is
 * only built once the check has failed.
 */
package o;

public final class FormatPreconditions {
    public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
        if (reference != null) {
            return reference;
        }
        // The template is used as the message exactly as given, with no formatting step.
        throw new NullPointerException(errorMessageTemplate);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // The template uses java.util.Formatter syntax, such as %s, and is formatted only on
            // failure, so passing checks cost nothing.
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    // Returns the value unchanged; no check is made.
    public static <T> T requireValue(T value) {
        return value;
    }
}
