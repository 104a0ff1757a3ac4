/*
 * Wraps one non-null id string; equality, hash and text form all come from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the message sender's id.
 */
public final class SenderIdValue {
    private final String value;

    public SenderIdValue(String value) {
        // Throws on a null id, so hashCode below can call value.hashCode() directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a SenderIdValue, null included, is unequal.
        return this == obj || (obj instanceof SenderIdValue && Intrinsics.areEqual(this.value, ((SenderIdValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SenderIdValue(value=" + this.value + ')';
    }
}
