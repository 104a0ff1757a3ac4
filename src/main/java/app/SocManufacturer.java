/*
 * Wraps a non-null String for analytics and compares instances by that text. It is built like Sku,
 * but the two never equal each other because each equals checks its own class.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class SocManufacturer {
    private final String value;

    public SocManufacturer(String value) {
        // A null value throws here, which keeps hashCode from failing later on this.value.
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
        if (!(obj instanceof SocManufacturer)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SocManufacturer) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // This is debugging text only; equality never reads it.
        return "_Soc_Manufacturer_String_(value=" + this.value + ')';
    }
}
