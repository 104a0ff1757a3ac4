/*
 * Holds one static accessor that returns a fixed long constant.
 */
package o;

public final class LongConstants {

    // Long.MIN_VALUE + 1
    public static long minValue() {
        return -9223372036854775807L;
    }
}
