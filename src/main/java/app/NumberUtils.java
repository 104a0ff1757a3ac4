package app;

/**
 * Number helpers of the performance monitor.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The value as an int; one beyond the int range gives the nearest int bound. */
    public static int toInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
