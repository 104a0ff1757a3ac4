/*
 * Wraps one String that may not be null, so two instances are equal and share a hash code exactly
 * when their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class FailurePoint {
    private final String value;

    public FailurePoint(String value) {
        // A null value throws here, which is why hashCode can call value.hashCode() without a null
        // check.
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
        if (!(obj instanceof FailurePoint)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((FailurePoint) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // A value "x" prints as _Failure_Point_String_(value=x).
        return "_Failure_Point_String_(value=" + this.value + ')';
    }
}
