/*
 * Wraps the device-id string as a typed analytics value, read by DevicePropertiesEvent for its
 * "deviceFingerprint" entry.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the device's id.
 */
public final class DeviceFingerprintProperty {
    private final String value;

    public DeviceFingerprintProperty(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Null is refused at construction, so the value is always present for hashCode.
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
        // Only this class matches, so a Fingerprint or Device with the same text is not equal to
        // it.
        if (!(obj instanceof DeviceFingerprintProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DeviceFingerprintProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceFingerprintProperty(value=" + this.value + ')';
    }
}
