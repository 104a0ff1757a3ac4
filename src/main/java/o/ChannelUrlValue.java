/*
 * Wraps one string as an immutable value; the string may be null, and equality, hash and text come
 * from it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's channel URL property.
 */
public final class ChannelUrlValue {
    private final String value;

    public ChannelUrlValue(String value) {
        // There is no null check here, so a null value is stored as it is.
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
        if (!(obj instanceof ChannelUrlValue)) {
            return false;
        }
        // The comparison checks for null first: two null values are equal.
        return Intrinsics.areEqual((Object) this.value, (Object) ((ChannelUrlValue) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to zero, which keeps the hash consistent with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelUrlValue(value=" + this.value + ')';
    }
}
