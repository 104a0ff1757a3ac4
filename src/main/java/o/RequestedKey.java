/*
 * Holds one non-null string and gives it value semantics: equals and hashCode depend only on that
 * string, and $values returns it unchanged.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the requested key.
 */
public final class RequestedKey {
    private final String value;

    public RequestedKey(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedKey)) {
            return false;
        }
        // The instanceof test runs first, so an object of any other class holding the same text is
        // never equal.
        return Intrinsics.areEqual(this.value, ((RequestedKey) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RequestedKey(value=" + this.value + ')';
    }
}
