/*
 * The hash is the int itself with no mixing, so new IsCtFlag(5) hashes to 5; equals checks the
 * type first, so an Integer 5 never equals it.
 */
package o;

/**
 * Immutable wrapper around one int, compared and hashed by that value alone.
 */
public final class IsCtFlag {
    private final int value;

    public IsCtFlag(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsCtFlag)) {
            return false;
        }
        return this.value == ((IsCtFlag) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // For value 1 this yields _Is_Ct_Int_(value=1).
        return "_Is_Ct_Int_(value=" + this.value + ")";
    }
}
