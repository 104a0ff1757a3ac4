/*
 * Immutable wrapper around one non-null String, with equality, hashing and toString all derived
 * from that string, so two instances are equal exactly when their strings are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SportsNameValue {
    private final String value;

    public SportsNameValue(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsNameValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((SportsNameValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("_Sports_Name_String_(value=").append(this.value).append(')').toString();
    }
}
