/*
 * Wraps one non-null string as an immutable value whose equality, hash and printed form all come
 * from that string, so two instances built from the same text work as the same map key.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: hash of the model's package.
 */
public final class PackageHash {
    private final String value;

    public PackageHash(String value) {
        // Rejects null at once, so every later method may use the value without a check.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof PackageHash)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((PackageHash) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PackageHash(value=" + this.value + ')';
    }
}
