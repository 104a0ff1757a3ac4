/*
 * Wraps one nullable String as a value type: two instances are equal exactly when their strings
 * are equal, both nulls included.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's league id property.
 */
public final class LeagueId {
    private final String value;

    public LeagueId(String value) {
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
        if (!(obj instanceof LeagueId)) {
            return false;
        }
        // areEqual compares null-safely, so two ids with null values are equal.
        return Intrinsics.areEqual((Object) this.value, (Object) ((LeagueId) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, consistent with two null-valued ids being equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LeagueId(value=" + this.value + ')';
    }
}
