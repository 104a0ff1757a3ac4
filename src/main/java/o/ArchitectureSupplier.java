/*
 * Wraps a string that may be null, read through get(). Instances with equal strings, or with both
 * null, are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The platformArchitecture property of SoInstallTriggerEvent.
 */
public final class ArchitectureSupplier {
    private final String value;

    public ArchitectureSupplier(String value) {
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
        if (!(obj instanceof ArchitectureSupplier)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ArchitectureSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, so two null-valued instances share a hash, as equals requires.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ArchitectureSupplier(value=" + this.value + ')';
    }
}
