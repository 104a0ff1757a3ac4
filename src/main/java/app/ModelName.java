/*
 * Wraps one non-null model name string. Two instances made from equal strings are equal and hash
 * alike, and toString shows the wrapped text, so the name behaves as a plain value key.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: name of the on-device model.
 */
public final class ModelName {
    private final String value;

    public ModelName(String value) {
        // A null value throws here, which lets hashCode dereference value without a guard.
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
        if (!(obj instanceof ModelName)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ModelName) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ModelName(value=" + this.value + ')';
    }
}
