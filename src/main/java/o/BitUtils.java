package o;

/**
 * Bit-level utilities for byte flag masks.
 */
public class BitUtils {

    /** True if {@code bit} is set in {@code flags}. */
    public static boolean isBitSet(byte flags, int bit) {
        // The mask is a long, so bit 7 yields 128, not the sign bit; a negative flags byte
        // sign-extends, making bits 8 to 63 report set.
        return (flags & (1L << bit)) != 0;
    }

    /** Returns {@code flags} with {@code bit} set. */
    public static byte setBit(byte flags, int bit) {
        // The int result is cast back to byte, so bits at 8 or above are dropped and flags come
        // back unchanged.
        return (byte) (flags | (1 << bit));
    }

    /** Returns {@code flags} with {@code bit} cleared. */
    public static byte clearBit(byte flags, int bit) {
        return (byte) (flags & ~(1 << bit));
    }
}
