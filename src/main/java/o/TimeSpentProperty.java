/*
 * Holds a boxed Long that the constructor rejects when null, so equals and hashCode can use it
 * without a null check.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: how long the sync took, in milliseconds.
 */
public final class TimeSpentProperty {
    private final Long value;

    public TimeSpentProperty(Long value) {
        // Throws at once when a Java caller passes null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Long getTimeSpent() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSpentProperty)) {
            return false;
        }
        // areEqual compares with equals, so two separately boxed Longs of 5000 are equal, which ==
        // on boxed values would not guarantee.
        return Intrinsics.areEqual(this.value, ((TimeSpentProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TimeSpentProperty(value=" + this.value + ')';
    }
}
