/*
 * Carries one non-null string; instances with equal strings are equal and share a hash code, and
 * toString prints it, e.g. addTimeValues(value=x).
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the message sender's id.
 */
public final class addTimeValues {
    private final String value;

    public addTimeValues(String value) {
        // Throws on null, so every stored value is non-null and hashCode cannot fail.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof addTimeValues && Intrinsics.areEqual(this.value, ((addTimeValues) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "addTimeValues(value=" + this.value + ')';
    }
}
