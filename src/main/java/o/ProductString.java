/*
 * Wraps a non-null string so instances compare, hash and print by its content, with text shaped
 * like _Product_String(value=abc).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ProductString {
    private final String value;

    public ProductString(String value) {
        // Rejecting null here is what lets equals and hashCode use value without null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductString)) {
            return false;
        }
        return Intrinsics.areEqual(value, ((ProductString) other).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "_Product_String(value=" + value + ')';
    }
}
