/*
 * Immutable wrapper around a non-null String whose equality and hash code come from the string
 * alone.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class QemuValue {
    private final String value;

    public QemuValue(String value) {
        // A null value throws NullPointerException here, which is why hashCode can call
        // value.hashCode without a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QemuValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((QemuValue) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // For the value "x" this yields "_Qemu_String(value=x)".
        return "_Qemu_String(value=" + this.value + ')';
    }
}
