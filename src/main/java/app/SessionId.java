/*
 * Immutable single-string id; equal strings make equal SessionIds with the same hash code, and
 * toString prints SessionId(value=...).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: id of the model session.
 */
public final class SessionId {
    private final String value;

    public SessionId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal without any comparison; otherwise only another SessionId with
        // an equal string matches.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SessionId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SessionId(value=" + this.value + ')';
    }
}
