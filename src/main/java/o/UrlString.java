/*
 * Wraps a non-null string so it can be passed around as a distinct type. Equality and hashCode use
 * only the wrapped string, and toString prints it inside a fixed prefix.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UrlString {
    private final String value;

    public UrlString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlString)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, ((UrlString) other).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return "_Url_String(value=" + value + ')';
    }
}
