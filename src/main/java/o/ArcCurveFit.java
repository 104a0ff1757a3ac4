/*
 * Immutable wrapper around one non-null String, with equality, hashing and toString all derived
 * from that string, so two instances are equal exactly when their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class ArcCurveFit {
    private final String value;

    public ArcCurveFit(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof ArcCurveFit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ArcCurveFit) obj).value)) {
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
        return new StringBuilder("_Stack_Trace_String_(value=").append(this.value).append(')').toString();
    }
}
