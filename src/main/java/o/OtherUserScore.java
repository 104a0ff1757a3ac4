/*
 * Wraps a nullable Integer score and compares by value, read back through value().
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's other user's score property.
 */
public final class OtherUserScore {
    private final Integer value;

    public OtherUserScore(Integer value) {
        this.value = value;
    }

    public final Integer value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherUserScore)) {
            return false;
        }
        // areEqual treats two nulls as equal and null against a number as unequal, for example
        // null against 0.
        return Intrinsics.areEqual(this.value, ((OtherUserScore) obj).value);
    }

    @Override
    public int hashCode() {
        // Null gives 0, the same hash as a score of 0, which equals still tells apart.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "OtherUserScore(value=" + this.value + ')';
    }
}
