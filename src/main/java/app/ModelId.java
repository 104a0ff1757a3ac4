/*
 * Wraps one non-null model id string. Instances are equal, hash alike and print alike exactly when
 * their strings match, so the id can serve as a map key or be compared directly.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: id of the on-device model a computation ran.
 */
public final class ModelId {
    private final String value;

    public ModelId(String value) {
        // A null value throws here, which lets hashCode dereference value with no check.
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
        if (!(obj instanceof ModelId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ModelId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ModelId(value=" + this.value + ')';
    }
}
