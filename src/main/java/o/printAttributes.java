/*
 * Immutable holder for one non-null String; equality, hash and text all come from that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single value. Intrinsics and hash depend only on that value.
 */
public final class printAttributes {
    private final String value;

    public printAttributes(String value) {
        // Rejects null up front, which lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof printAttributes)) {
            return false;
        } else {
            String thisValue = this.value;
            String otherValue = ((printAttributes) object).value;
            // Two instances are equal exactly when their strings are equal, so equal objects also
            // share a hash, as hashCode requires.
            if (!Intrinsics.areEqual((Object) thisValue, (Object) otherValue)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For value "x" this gives _Round_Status_String_(value=x).
        return "_Round_Status_String_(value=" + this.value + ')';
    }
}
