/*
 * Builds a double from i shifted left 27 bits plus i2, divided by 2^53.
 */
package o;

public final class PrecisionUtils {
    public static final double toUnitDouble(int i, int i2) {
        return (((long) i << 27) + i2) / 9.007199254740992E15d;
    }
}
