/*
 * Wraps one string that may be null. Two instances are equal when their strings are equal or both
 * null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's appLanguageSelected property (SideDrawerSelectionEvent).
 */
public final class AppLanguageSelectedValue {
    private final String value;

    public AppLanguageSelectedValue(String value) {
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
        if (!(obj instanceof AppLanguageSelectedValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AppLanguageSelectedValue) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which matches equals treating two nulls as equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AppLanguageSelectedValue(value=" + this.value + ')';
    }
}
