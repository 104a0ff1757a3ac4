/*
 * Holds a non-null Boolean for an analytics property and compares instances by that Boolean. Two
 * instances wrapping true are equal even if they hold different Boolean objects.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: whether the message request's state was filled in.
 */
public final class StateFilled {
    private final Boolean value;

    public StateFilled(Boolean value) {
        // Null throws here, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateFilled)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StateFilled) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this hash only ever takes
        // those two values.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "StateFilled(value=" + this.value + ')';
    }
}
