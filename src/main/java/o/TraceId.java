/*
 * Wraps one non-null trace id string as a value, equal to another TraceId that holds an equal
 * string and hashed by that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the trace id.
 */
public final class TraceId {
    private final String value;

    public TraceId(String value) {
        // Throws on null, which lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    /**
     * Returns the wrapped id unchanged.
     */
    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((TraceId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TraceId(value=" + this.value + ')';
    }
}
