/*
 * Immutable wrapper around a non-null String whose equality, hash and string form all follow the
 * wrapped value, so two instances holding equal text compare equal.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedString {
    private final String value;

    public TabSelectedString(String value) {
        // Rejecting null here lets hashCode call value.hashCode without its own null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabSelectedString)) return false;
        TabSelectedString container = (TabSelectedString)other;
        if (!Intrinsics.areEqual(value, container.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "__Tab_Selected_String_(value=" + value + ')';
    }
}
