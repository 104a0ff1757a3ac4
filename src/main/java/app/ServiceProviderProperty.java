/*
 * Stores one non-null operator name as an immutable value; equals compares the names and hashCode
 * is the name's hash, so equal names act as one key in hash maps and sets.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the name of the device's mobile network operator.
 */
public final class ServiceProviderProperty {
    private final String value;

    public ServiceProviderProperty(String value) {
        // Rejects null immediately, so the later methods can dereference value freely.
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
        if (!(obj instanceof ServiceProviderProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ServiceProviderProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceProviderProperty(value=" + this.value + ')';
    }
}
