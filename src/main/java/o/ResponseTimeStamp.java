/*
 * Wraps one non-null string, read back through Instrument, as a value object whose equals,
 * hashCode and toString depend on that string alone, so two instances holding the same text
 * compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the response's time stamp.
 */
public final class ResponseTimeStamp {
    private final String value;

    public ResponseTimeStamp(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any object of another type fail this test and compare unequal.
        if (!(obj instanceof ResponseTimeStamp)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ResponseTimeStamp) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // An instance holding "12" prints as ResponseTimeStamp(value=12).
        return "ResponseTimeStamp(value=" + this.value + ')';
    }
}
