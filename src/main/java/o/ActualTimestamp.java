/*
 * Holds one long as a value that is compared, hashed and printed by that number alone.
 */
package o;

/**
 * Immutable wrapper around one long, compared and hashed by that value alone.
 */
public final class ActualTimestamp {
    private final long value;

    public ActualTimestamp(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActualTimestamp)) {
            return false;
        }
        return this.value == ((ActualTimestamp) obj).value;
    }

    @Override
    public int hashCode() {
        // The high and low 32 bits are XORed, so 1L << 32 hashes to 1. Values that are equal
        // always hash the same.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Actual_Timestamp_Long_(value=" + this.value + ")";
    }
}
