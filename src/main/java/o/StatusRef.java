/*
 * Wraps one string as a value object; equality and hash come only from that string, so hashCode
 * can call it directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the state a chat was in when it was closed.
 */
public final class StatusRef {
    private final String value;

    public StatusRef(String value) {
        // A null value fails here, at construction, instead of later in hashCode.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof StatusRef)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StatusRef) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__StatusRef_String_(value=" + this.value + ')';
    }
}
