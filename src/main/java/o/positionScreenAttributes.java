/*
 * Immutable holder for one non-null string; equality, hash and text form rest only on that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the sender id string.
 */
public final class positionScreenAttributes {
    public positionScreenAttributes(
            String value
    ) {
        // Rejects null on construction, so value is never null and hashCode needs no null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance; an object of any other type, or null, is
        // unequal.
        if(this == other) {
            return true;
        } else if(!(other instanceof positionScreenAttributes)) {
            return false;
        } else {
            positionScreenAttributes attributes = (positionScreenAttributes)other;
            // Intrinsics depends only on the wrapped string.
            if(!Intrinsics.areEqual(this.value, attributes.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Equal strings give equal hashes, matching what equals compares.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Sender_Id_String_(value=" + this.value + ')';
    }
}
