/*
 * Wraps a non-null string as a value type: equality and hash both delegate to the string, so two
 * instances with equal text are interchangeable as map keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class HostString {
    private final String value;

    public HostString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((HostString) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // Renders as _Host_String(value=abc) for the value abc.
        return new StringBuilder("_Host_String(value=").append(this.value).append(')').toString();
    }
}
