/*
 * Wraps one non-null string returned by getSearchKeyword(); equals, hashCode and toString all
 * derive from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the search keyword.
 */
public final class calcPathPosition {
    private final String value;

    public calcPathPosition(String value) {
        // Null is refused at construction, so hashCode and the equality check never see a null
        // value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getSearchKeyword() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof calcPathPosition && Intrinsics.areEqual(this.value, ((calcPathPosition) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "calcPathPosition(value=" + this.value + ')';
    }
}
