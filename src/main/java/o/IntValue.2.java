/*
 * Holds one int in a value type whose equality and hash depend on that int alone.
 */
package o;

public final class IntValue {
    private int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue intValue = (IntValue) obj;
        if (this.value != intValue.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a value of 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Picked_By_You_Int__(value=" + this.value + ')';
    }
}
