/*
 * Wraps an int so instances compare, hash and print by that number, with text shaped like
 * _Quantity_Int(value=3).
 */
package o;

public final class QuantityInt {
    private final int value;

    public QuantityInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof QuantityInt) {
            return value == ((QuantityInt) other).value;
        }
        return false;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so 3 hashes to 3.
        return Integer.hashCode(value);
    }

    public String toString() {
        return "_Quantity_Int(value=" + value + ')';
    }
}
