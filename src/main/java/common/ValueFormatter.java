package common;

/**
 * Gives the text of a value; Tuple9.describe formats each component with one.
 */
public interface ValueFormatter<T> {
    String format(T value);

    final class Factory {
        private Factory() {
        }

        /** The formatter Tuple9.toString uses: the value's own toString, "null" for null. */
        public static <T> ValueFormatter<T> defaultFormatter() {
            return String::valueOf;
        }
    }
}
