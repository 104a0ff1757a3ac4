package o;

/**
 * Bit arithmetic for power-of-two table sizes.
 */
public final class BitMath {
    private BitMath() {
    }

    /**
     * The smallest n with 2^n >= value (0 for values of 1 or less): ceilLog2(16) is 4, ceilLog2(17) is 5.
     */
    public static int ceilLog2(int value) {
        return value <= 1 ? 0 : 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
