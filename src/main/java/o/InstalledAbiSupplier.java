/*
 * Wraps one String that may be null, with value equality: equals compares through a null-tolerant
 * check and hashCode maps null to 0, so two wrappers of null are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The installedAbi property of SoInstallTriggerEvent.
 */
public final class InstalledAbiSupplier {
    private final String value;

    public InstalledAbiSupplier(String value) {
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
        if (!(obj instanceof InstalledAbiSupplier)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((InstalledAbiSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        // A null value prints as value=null.
        return "InstalledAbiSupplier(value=" + this.value + ')';
    }
}
