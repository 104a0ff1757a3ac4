/*
 * Holds one immutable, non-null string that is read through invoke; instances built from the same
 * text are equal and share a hash code.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the requested value.
 */
public final class toInt {
    private final String value;

    public toInt(String value) {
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
        // The instanceof test also turns a null argument into false before the field is read.
        if (!(obj instanceof toInt)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((toInt) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "toInt(value=" + this.value + ')';
    }
}
