/*
 * Holds one int round id immutably; equality, hash and text all come from that int alone.
 */
package o;

/**
 * Value of an analytics event property: the round's id.
 */
public final class RoundIdValue {
    private final int value;

    public RoundIdValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RoundIdValue && this.value == ((RoundIdValue) obj).value);
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so RoundIdValue(7) hashes to 7.
        return this.value;
    }

    @Override
    public String toString() {
        return "RoundIdValue(value=" + this.value + ')';
    }
}
