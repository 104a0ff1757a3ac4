/*
 * Wraps a Boolean that may be true, false or null. Equality and hash compare the held value, so
 * each of the three states matches only itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's allowSmsNotification property (SideDrawerSelectionEvent).
 */
public final class AllowSmsNotificationValue {
    private final Boolean value;

    public AllowSmsNotificationValue(Boolean value) {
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
        if (!(obj instanceof AllowSmsNotificationValue)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two instances that both hold null compare equal.
        return Intrinsics.areEqual(this.value, ((AllowSmsNotificationValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0; true and false take Boolean's own hash codes.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AllowSmsNotificationValue(value=" + this.value + ')';
    }
}
