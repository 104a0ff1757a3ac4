/*
 * Wraps one string, possibly null, as a value object whose equality, hash and text all follow that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The nativelibDirPath property of SoInstallTriggerEvent.
 */
public final class NativeLibDirSupplier {
    private final String value;

    public NativeLibDirSupplier(String value) {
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
        if (!(obj instanceof NativeLibDirSupplier)) {
            return false;
        }
        // Intrinsics.areEqual is null-aware, so two instances both holding null are equal.
        return Intrinsics.areEqual(this.value, ((NativeLibDirSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which keeps hashCode consistent with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NativeLibDirSupplier(value=" + this.value + ')';
    }
}
