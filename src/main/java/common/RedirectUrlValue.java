/*
 * Immutable wrapper around a non-null String whose equality and hash code depend only on that
 * string's content.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectUrlValue {
    private final String value;

    public RedirectUrlValue(String value) {
        // A null value throws NullPointerException here, which is why hashCode can call
        // value.hashCode without a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedirectUrlValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RedirectUrlValue) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // For the value "x" this yields "_Redirect_Url_String_(value=x)".
        return "_Redirect_Url_String_(value=" + this.value + ')';
    }
}
