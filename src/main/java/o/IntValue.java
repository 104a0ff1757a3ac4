/*
 * Typed wrapper around one int whose equality and hash follow that int. Integer.hashCode returns
 * the value itself, so new IntValue(7).hashCode() is 7.
 */
package o;

public final class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) object).value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "_Is_Comm_Email_Verified_Int___(value=" + this.value + ')';
    }
}
