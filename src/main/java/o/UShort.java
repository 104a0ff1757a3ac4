/*
 * Boxes a short and treats it as an unsigned 16-bit value for ordering and printing. Static
 * helpers take the raw short directly, and the instance methods delegate to them.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper around a short value that is treated as unsigned.
 */
public final class UShort implements Comparable {
    public static final Companion Companion = new Companion((byte) 0);

    private final short data;

    @Override
    public int compareTo(Object obj) {
        short other = ((UShort) obj).value();
        // Masking with 65535 maps negative shorts to their unsigned value; for example, (short) -1
        // compares as 65535, which is above 1.
        return Intrinsics.compare(value() & 65535, other & 65535);
    }

    private UShort(short data) {
        this.data = data;
    }

    /**
     * Converts the given value to its unsigned string representation.
     */
    public static String toStringUnsigned(short s) {
        // For example, (short) -2 masks to 65534 and prints as "65534".
        return String.valueOf(s & 65535);
    }

    /**
     * Returns a string representation of this value in unsigned representation.
     */
    @Override
    public String toString() {
        return toStringUnsigned(data);
    }

    public static short constructorImpl(short data) {
        return data;
    }

    public static int hashCode(short data) {
        // Hashes the signed short, so (short) -1 hashes to -1; equal data still gives equal
        // hashes.
        return data;
    }

    public static boolean equals(short data, Object obj) {
        if (!(obj instanceof UShort)) {
            return false;
        }
        // Compares the raw shorts, so only an identical 16-bit value matches.
        return data == ((UShort) obj).value();
    }

    public static final UShort box(short data) {
        return new UShort(data);
    }

    public final short value() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        return equals(data, obj);
    }

    @Override
    public int hashCode() {
        return hashCode(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

}
