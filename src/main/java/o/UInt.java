/*
 * Boxes an int whose bits are read as an unsigned 32-bit value. Ordering uses UnsignedInts.compare
 * and text widens to long before printing, while equality and hash use the raw bits. Instances
 * come only from of.
 */
package o;

import com.google.common.primitives.UnsignedInts;

public final class UInt implements Comparable<UInt> {
    public static final Companion Companion = new Companion((byte) 0);
    private final int data;

    @Override // java.lang.Comparable
    public final int compareTo(final UInt uInt) {
        final int i = uInt.get();
        int i2 = get();
        // Unsigned order puts -1, read as 4294967295, above 1.
        return UnsignedInts.compare(i2, i);
    }

    private UInt(final int $v) {
        this.data = $v;
    }

    public static String toUnsignedString(final int $p0) {
        // Masking the widened value drops sign extension, so -1 prints as 4294967295.
        return String.valueOf($p0 & 4294967295L);
    }

    public String toString() {
        int i = this.data;
        return toUnsignedString(i);
    }

    @Override // java.lang.Object
    public final boolean equals(final Object obj) {
        int i = this.data;
        return equalsImpl(i, obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.data;
        return hashOf(i);
    }

    public static int hashOf(int n) {
        return n;
    }

    public static int identity(int i) {
        return i;
    }

    public static final UInt of(int i) {
        return new UInt(i);
    }

    public static boolean equalsImpl(final int $v, final Object $p0) {
        // Only another UInt with the same bits is equal; a plain Integer never is.
        return $p0 instanceof UInt && $v == ((UInt) $p0).get();
    }

    public final int get() {
        return this.data;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final byte b) {
            this();
        }
    }
}
