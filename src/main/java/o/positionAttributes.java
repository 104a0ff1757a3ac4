/*
 * Holds one string and compares, hashes and prints by it alone; the field may be null, and each
 * method copes with that.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the section order string.
 */
public final class positionAttributes {
    private String value;

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof positionAttributes)) {
            return false;
        } else {
            positionAttributes attributes = (positionAttributes)other;
            // areEqual counts two nulls as equal and never calls equals on a null value.
            if(!Intrinsics.areEqual(this.value, attributes.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, in line with how equals treats null.
        return this.value == null ? 0 : this.value.hashCode();
    }

    public String toString() {
        return "_Section_Order_String_(value=" + this.value + ')';
    }
}
