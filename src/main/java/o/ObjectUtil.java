/*
 * Null helpers: checkNotNull returns its argument or throws NullPointerException with the message
 * as text, and equal treats two nulls as equal.
 */
package o;

public final class ObjectUtil {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
