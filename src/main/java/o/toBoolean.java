package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the response's time stamp.
 */
public final class toBoolean {
    private final String value;

    public toBoolean(String value) {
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
        if (!(obj instanceof toBoolean)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((toBoolean) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "toBoolean(value=" + this.value + ')';
    }
}
