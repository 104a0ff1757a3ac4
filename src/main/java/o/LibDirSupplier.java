/*
 * Wraps a non-null String as a value type, with equality and hash taken from that string; null is
 * rejected when an instance is built.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class LibDirSupplier {
    private final String value;

    public LibDirSupplier(String value) {
        // Throws at construction on null, so the other methods never need a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String get() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibDirSupplier)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((LibDirSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        // No null check is needed because the constructor has already rejected null.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Native_Lib_Dir_Path_String___(value=" + this.value + ')';
    }
}
