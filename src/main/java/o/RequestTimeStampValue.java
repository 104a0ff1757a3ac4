/*
 * Wraps one non-null string as a value object that is compared, hashed and printed by that string
 * alone, so two instances holding equal text can stand in for each other as map keys or set
 * members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the request's time stamp.
 */
public final class RequestTimeStampValue {
    private final String value;

    public RequestTimeStampValue(String value) {
        // Rejects null when the object is built, which lets hashCode call value.hashCode with no
        // null check of its own.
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
        if (!(obj instanceof RequestTimeStampValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((RequestTimeStampValue) obj).value);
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
