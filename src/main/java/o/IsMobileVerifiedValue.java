/*
 * Wraps a Boolean that may be null, since the constructor does not check it; equals uses a
 * null-tolerant comparison, so two wrappers of null are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's isMobileVerified property (SideDrawerSelectionEvent).
 */
public final class IsMobileVerifiedValue {
    private final Boolean value;

    public IsMobileVerifiedValue(Boolean value) {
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
        if (!(obj instanceof IsMobileVerifiedValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((IsMobileVerifiedValue) obj).value);
    }

    @Override
    public int hashCode() {
        // The null case returns 0 so hashCode never throws; true and false hash as Boolean does.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "IsMobileVerifiedValue(value=" + this.value + ')';
    }
}
