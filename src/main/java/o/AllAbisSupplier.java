/*
 * Wraps one nullable string with value equality. Two instances are equal when both hold equal
 * strings or both hold null, and hashCode follows the same rule.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The allSupportedAbis property of SoInstallTriggerEvent (the device's ABIs, joined).
 */
public final class AllAbisSupplier {
    private final String value;

    public AllAbisSupplier(String value) {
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
        if (!(obj instanceof AllAbisSupplier)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AllAbisSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, so two null-holding instances, which equals treats as equal,
        // get matching hashes.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AllAbisSupplier(value=" + this.value + ')';
    }
}
