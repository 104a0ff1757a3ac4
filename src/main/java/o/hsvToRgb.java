package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the logged exception's message (exceptionClass).
 */
public final class hsvToRgb {
    private final String value;

    public hsvToRgb(String value) {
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
        if (!(obj instanceof hsvToRgb)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((hsvToRgb) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "hsvToRgb(value=" + this.value + ')';
    }
}
