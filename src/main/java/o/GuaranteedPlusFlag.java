/*
 * Typed wrapper around one boolean with value equality: equals compares only the wrapped boolean,
 * hashCode is 1 for true and 0 for false, and toString prints it with a label.
 */
package o;

public final class GuaranteedPlusFlag {
    private final boolean value;

    public GuaranteedPlusFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuaranteedPlusFlag)) {
            return false;
        }
        return this.value == ((GuaranteedPlusFlag) object).value;
    }

    public int hashCode() {
        return this.value ? 1 : 0;
    }

    public String toString() {
        return "_Is_Guaranteed_Plus_Boolean__(value=" + this.value + ')';
    }
}
