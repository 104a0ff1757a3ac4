/*
 * Holds one non-null string for analytics use. Equality, hash code and text all follow that
 * string, so two instances built from the same string are equal and hash alike.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's source: the screen or flow the event was sent from.
 */
public final class Source {
    private final String value;

    public Source(String value) {
        // A null value fails here with an exception, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Source && Intrinsics.areEqual(this.value, ((Source) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Source(value=" + this.value + ')';
    }
}
