/*
 * Holds one non-null string for analytics use and prints it with a type label. For example, a
 * value of "x" prints as _Bootloader_String(value=x).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class Bootloader {
    private final String value;

    public Bootloader(String value) {
        // A null value fails here with an exception, so hashCode never meets null.
        Intrinsics.checkNotNull(value, "value");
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
        if (!(obj instanceof Bootloader)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Bootloader) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Bootloader_String(value=" + this.value + ')';
    }
}
