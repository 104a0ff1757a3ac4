/*
 * Wraps one Double, which may be null, as an immutable value compared, hashed and printed by that
 * Double alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's currentDepositBalance property (SideDrawerSelectionEvent).
 */
public final class CurrentDepositBalanceValue {
    private final Double value;

    public CurrentDepositBalanceValue(Double value) {
        this.value = value;
    }

    public final Double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentDepositBalanceValue)) {
            return false;
        }
        // Intrinsics.areEqual treats two null values as equal, so two instances both holding null
        // compare equal.
        return Intrinsics.areEqual(this.value, ((CurrentDepositBalanceValue) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching equals, where two null values are equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CurrentDepositBalanceValue(value=" + this.value + ')';
    }
}
