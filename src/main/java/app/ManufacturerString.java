/*
 * Holds one non-null string as its own type; two instances are equal and hash alike exactly when
 * their strings are equal.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class ManufacturerString {
    private final String value;

    public ManufacturerString(String value) {
        // Null is refused here by throwing, so equals and hashCode never see a null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManufacturerString)) {
            return false;
        }
        ManufacturerString otherString = (ManufacturerString) other;
        if (!Intrinsics.areEqual(this.value, otherString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Manufacturer_String(value=" + this.value + ')';
    }
}
