/*
 * Wraps a nullable Integer and compares by that value, so two instances holding equal ids are
 * equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's other-user id property.
 */
public final class OtherUserIdValue {
    private final Integer value;

    public OtherUserIdValue(Integer value) {
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherUserIdValue)) {
            return false;
        }
        // Intrinsics.areEqual handles null, so two instances that both hold null are equal.
        return Intrinsics.areEqual(this.value, ((OtherUserIdValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which keeps hashCode consistent with equals when both values are null.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "OtherUserIdValue(value=" + this.value + ')';
    }
}
