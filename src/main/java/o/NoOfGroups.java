/*
 * Value object around a nullable boxed group count, equal to another exactly when their counts are
 * equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's group count property.
 */
public final class NoOfGroups {
    private final Integer value;

    public NoOfGroups(Integer value) {
        this.value = value;
    }

    public final Integer valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoOfGroups)) {
            return false;
        }
        // The null-aware comparison treats two null counts as equal.
        return Intrinsics.areEqual(this.value, ((NoOfGroups) obj).value);
    }

    @Override
    public int hashCode() {
        // Null maps to hash 0 so equal instances always share a hash.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NoOfGroups(value=" + this.value + ')';
    }
}
