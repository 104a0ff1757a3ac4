/*
 * Wraps the device's manufacturer-and-model string as a typed value, read by DevicePropertiesEvent
 * for its "device" entry.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the device's manufacturer and model.
 */
public final class DeviceProperty {
    private final String value;

    public DeviceProperty(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Null is refused at construction, which lets equals and hashCode work on the value
        // directly.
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
        if (!(obj instanceof DeviceProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DeviceProperty) obj).value);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the string, so equal properties share a hash.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceProperty(value=" + this.value + ')';
    }
}
