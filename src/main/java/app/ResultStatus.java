/*
 * Immutable holder of one status string; equal strings make equal objects with equal hashes, and
 * toString wraps the text as ResultStatus(value=...).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: status of a computation.
 */
public final class ResultStatus {
    private final String value;

    public ResultStatus(String value) {
        // Throws on null right away, so the field stays non-null for the object's whole life,
        // which hashCode relies on.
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
        if (!(obj instanceof ResultStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ResultStatus) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ResultStatus(value=" + this.value + ')';
    }
}
