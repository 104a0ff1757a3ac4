/*
 * Wraps a single non-null string that invoke() returns; equality and hashing compare only that
 * string, so instances from equal text act alike as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the message's type.
 */
public final class addValues {
    private final String value;

    public addValues(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof addValues && Intrinsics.areEqual(this.value, ((addValues) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * The text form names the class and the string, e.g. addValues(value=text).
     */
    @Override
    public String toString() {
        return "addValues(value=" + this.value + ')';
    }
}
