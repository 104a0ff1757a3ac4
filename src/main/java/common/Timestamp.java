/*
 * Wraps a long that is read as an unsigned 64-bit number. Comparison and decimal text treat it as
 * unsigned, while equality and hashing use the raw bits. Static helpers that take a long mirror
 * the instance methods, and fromRaw is the only way to build an instance.
 */
package common;

import kotlin.UnsignedKt;

public final class Timestamp implements Comparable {
    public static final Companion Companion = new Companion((byte) 0);
    private final long value;

    @Override
    public int compareTo(Object other) {
        long otherValue = ((Timestamp) other).getValue();
        return UnsignedKt.ulongCompare(getValue(), otherValue);
    }

    public static String toString(long value) {
        return UnsignedKt.ulongToString(value, 10);
    }

    @Override
    public String toString() {
        return toString(this.value);
    }

    private Timestamp(long value) {
        this.value = value;
    }

    public static boolean equals(long value, Object other) {
        if (!(other instanceof Timestamp)) {
            return false;
        }
        Timestamp timestamp = (Timestamp) other;
        return value == timestamp.getValue();
    }

    public final long getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        return equals(this.value, other);
    }

    public static int hashCode(long value) {
        return Long.hashCode(value);
    }

    @Override
    public int hashCode() {
        return hashCode(this.value);
    }

    /**
     * Returns its argument unchanged; fromRaw is what wraps a value in an object.
     */
    public static long create(long value) {
        return value;
    }

    public static final Timestamp fromRaw(long value) {
        return new Timestamp(value);
    }
}
