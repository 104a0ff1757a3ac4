/*
 * Holds one non-null String for analytics and compares two instances by that String alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class Sku {
    private final String value;

    public Sku(String value) {
        // Rejecting null here is what lets hashCode call the value's hashCode without a check.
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
        // A null argument or any other type, including a SocManufacturer with the same text, is
        // unequal.
        if (!(obj instanceof Sku)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Sku) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sku_String(value=" + this.value + ')';
    }
}
