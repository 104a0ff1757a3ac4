/*
 * Wraps a non-null status string as an immutable value that is compared, hashed and printed by
 * that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the round's status.
 */
public final class RoundStatusValue {
    private final String value;

    public RoundStatusValue(String value) {
        // Null is rejected here by throwing, which is why hashCode below can call value.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RoundStatusValue && Intrinsics.areEqual(this.value, ((RoundStatusValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RoundStatusValue(value=" + this.value + ')';
    }
}
