/*
 * Carries one non-null string id as an immutable value, with equality and hashing based only on
 * that id, so it can key maps and sets.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: id of the prediction session.
 */
public final class PredictionSessionId {
    private final String value;

    public PredictionSessionId(String value) {
        // Null is refused at construction, which keeps equals and hashCode free of null handling.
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
        if (!(obj instanceof PredictionSessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((PredictionSessionId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PredictionSessionId(value=" + this.value + ')';
    }
}
