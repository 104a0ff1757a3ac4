/*
 * Wraps a status string, which may be null, as an immutable value that is compared, hashed and
 * printed by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's round status property.
 */
public final class RoundStatus {
    private final String value;

    public RoundStatus(String value) {
        this.value = value;
    }

    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundStatus)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two statuses that both hold null are equal.
        return Intrinsics.areEqual(this.value, ((RoundStatus) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which keeps the hash consistent with that equality.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RoundStatus(value=" + this.value + ')';
    }
}
