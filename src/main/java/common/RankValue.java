/*
 * Immutable wrapper around a non-null String whose equality and hash code come from the string
 * alone.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class RankValue {
    private final String value;

    public RankValue(String value) {
        // A null value throws NullPointerException here, which is why hashCode can call
        // value.hashCode without a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RankValue) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // For the value "x" this yields "_Rank_String(value=x)".
        return "_Rank_String(value=" + this.value + ')';
    }
}
