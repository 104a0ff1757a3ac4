/*
 * Wraps one non-null string as a value type: equality, hash code and toString all derive from that
 * string, so two instances holding equal text are interchangeable as map keys.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorTitle {
    private final String value;

    public ErrorTitle(String value) {
        // Fails fast on null so hashCode never dereferences a null value.
        Intrinsics.checkNotNull(value, "value");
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
        if (!(obj instanceof ErrorTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ErrorTitle) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Error_Title_String_(value=" + this.value + ')';
    }
}
