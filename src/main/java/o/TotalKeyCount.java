/*
 * Holds one int as a value object, so two instances with the same number are equal and fall into
 * the same hash bucket.
 */
package o;

/**
 * Immutable wrapper around one int, compared and hashed by that value alone.
 */
public final class TotalKeyCount {
    private final int value;

    public TotalKeyCount(int value) {
        this.value = value;
    }

    public final int getTotalKeyCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalKeyCount)) {
            return false;
        }
        return this.value == ((TotalKeyCount) obj).value;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so equal values always give equal hashes; for example, 7 hashes
        // to 7.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Total_Key_Count_Int_(value=" + this.value + ")";
    }
}
