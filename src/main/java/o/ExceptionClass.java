/*
 * Wraps one non-null string as a value object: equality, hash and text all come from that string,
 * so two instances holding equal strings are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the logged exception's message (exceptionClass).
 */
public final class ExceptionClass {
    private final String value;

    public ExceptionClass(String value) {
        // A null value fails here, which is why hashCode can call value.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionClass)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ExceptionClass) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExceptionClass(value=" + this.value + ')';
    }
}
