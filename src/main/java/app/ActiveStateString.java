/*
 * Immutable wrapper around a non-null string whose equality, hash and text form all come from that
 * string alone. Two instances holding equal strings therefore compare equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveStateString {
    private final String value;

    public ActiveStateString(String value) {
        // Null is rejected at construction, so hashCode can call value.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveStateString)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((ActiveStateString) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Active_State_String_(value=" + this.value + ')';
    }
}
