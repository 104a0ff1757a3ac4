/*
 * Wraps one string that checkNotNullParameter rejects at construction when null. equals, hashCode
 * and toString therefore all work from a non-null value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one string; equals and hashCode depend only on that value.
 */
public final class DisplayString {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public DisplayString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name.
        return "_Display_String(value=" + this.value + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. Otherwise the other object must be a DisplayString whose
        // value Intrinsics.areEqual finds equal.
        if (this != obj) {
            if (!(obj instanceof DisplayString) || !Intrinsics.areEqual((Object) this.value, (Object) ((DisplayString) obj).value)) {
                return false;
            }
            return true;
        }
        return true;
    }
}
