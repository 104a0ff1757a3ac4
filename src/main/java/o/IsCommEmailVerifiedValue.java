/*
 * Wraps a nullable Boolean with value equality; the constructor has no null check, so a missing
 * flag is kept as null rather than turned into false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's isCommEmailVerified property (SideDrawerSelectionEvent).
 */
public final class IsCommEmailVerifiedValue {
    private final Boolean value;

    public IsCommEmailVerifiedValue(Boolean value) {
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsCommEmailVerifiedValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((IsCommEmailVerifiedValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, apart from the 1231 or 1237 that a set true or false flag gives.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "IsCommEmailVerifiedValue(value=" + this.value + ')';
    }
}
