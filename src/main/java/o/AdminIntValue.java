/*
 * Immutable wrapper around a single int whose equality, hash and string form all derive from that
 * int. Two instances are equal exactly when their values match, and the hash is the value itself.
 */
package o;

public final class AdminIntValue {
    private final int value;

    public AdminIntValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdminIntValue)) {
            return false;
        }
        return this.value == ((AdminIntValue) other).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Is_Admin_Int_(value=" + this.value + ")";
    }
}
