/*
 * Wraps one immutable string that is compared by content: two instances with the same text are
 * equal, and hashCode reuses the string's own hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the chat channel's custom type.
 */
public final class minimize {
    private final String value;

    public minimize(String value) {
        // Failing fast on null keeps hashCode and toString from meeting a null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof minimize && Intrinsics.areEqual(this.value, ((minimize) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "minimize(value=" + this.value + ')';
    }
}
