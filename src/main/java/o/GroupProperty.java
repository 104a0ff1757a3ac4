/*
 * Wraps one group string as an analytics property value, compared, hashed and printed by that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the group the sync was made for.
 */
public final class GroupProperty {
    private final String value;

    public GroupProperty(String value) {
        // Null is rejected here, so hashCode can call value.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getGroup() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupProperty)) {
            return false;
        }
        // The instanceof check fails for a subclass-free null or foreign type first, so only two
        // GroupProperty objects with equal strings match.
        return Intrinsics.areEqual(this.value, ((GroupProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GroupProperty(value=" + this.value + ')';
    }
}
