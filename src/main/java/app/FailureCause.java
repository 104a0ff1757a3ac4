/*
 * Wraps a single non-null string as a distinct type, with value-based equality, hashing and a
 * labelled toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class FailureCause {
    private final String value;

    public FailureCause(String value) {
        // Null is rejected here by throwing, which lets hashCode call value.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureCause)) {
            return false;
        }
        FailureCause otherCause = (FailureCause) other;
        if (!Intrinsics.areEqual(this.value, otherCause.value)) {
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
        return "_Failure_Cause_String_(value=" + this.value + ')';
    }
}
