/*
 * Immutable wrapper around a non-null string. Equality and hash code depend only on that string,
 * so two instances with the same text behave as the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceArchString {
    private final String value;
    public final String getValue() {
        return this.value;
    }
    public DeviceArchString(String value) {
        // Null is rejected here, which lets hashCode call value.hashCode without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceArchString) {
                DeviceArchString that = (DeviceArchString)other;
                if (Intrinsics.areEqual((Object)this.value, (Object)that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_Supported_Arch_String__(value=" + this.value + ")";
    }
}
