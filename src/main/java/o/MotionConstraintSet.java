package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the request's time stamp.
 */
public final class MotionConstraintSet {
    private final String value;

    public MotionConstraintSet(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionConstraintSet)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((MotionConstraintSet) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MotionConstraintSet(value=" + this.value + ')';
    }
}
