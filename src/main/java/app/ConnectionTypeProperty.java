/*
 * Wraps the connection-type string as a typed analytics value, which DevicePropertiesEvent reads
 * through getValue for its "connectionType" entry; instances with equal strings are equal and hash
 * alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the device's network connection type.
 */
public final class ConnectionTypeProperty {
    private final String value;

    public ConnectionTypeProperty(String value) {
        // Null is rejected when the object is built, so hashCode and equals use the value without
        // a null check.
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
        if (!(obj instanceof ConnectionTypeProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ConnectionTypeProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectionTypeProperty(value=" + this.value + ')';
    }
}
