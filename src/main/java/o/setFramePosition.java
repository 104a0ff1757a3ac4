package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the requested key.
 */
public final class setFramePosition {
    private final String value;

    public setFramePosition(String value) {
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
        if (!(obj instanceof setFramePosition)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((setFramePosition) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "setFramePosition(value=" + this.value + ')';
    }
}
