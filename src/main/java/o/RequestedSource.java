/*
 * Wraps one non-null string that valueOf reads back; equality, hashing and printing all derive
 * from it, so two instances built from "x" are equal and share one hash code.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the source that answered the request.
 */
public final class RequestedSource {
    private final String value;

    public RequestedSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((RequestedSource) obj).value);
    }

    @Override
    public int hashCode() {
        // The value cannot be null here, since the constructor already rejected null.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RequestedSource(value=" + this.value + ')';
    }
}
