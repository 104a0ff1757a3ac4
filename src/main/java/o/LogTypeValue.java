/*
 * Holds one non-null log type string. getValue returns it, and two instances are equal exactly
 * when their strings are equal, with the hash taken from the string so both agree.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the log type.
 */
public final class LogTypeValue {
    private final String value;

    public LogTypeValue(String value) {
        // Checking here means value is never null afterwards, so equals and hashCode can rely on
        // it.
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
        if (!(obj instanceof LogTypeValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((LogTypeValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MotionConstrainedPoint(value=" + this.value + ')';
    }
}
