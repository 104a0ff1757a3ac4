/*
 * Immutable non-null string wrapper compared by content: equal wrapped strings give equal
 * instances and equal hash codes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLocationString {
    private final String value;

    public ErrorLocationString(String value) {
        // The null check at construction means hashCode can call the value directly without
        // guarding.
        Intrinsics.checkNotNullParameter(value, "value");

        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ? true : (obj instanceof ErrorLocationString ? Intrinsics.areEqual(this.value, ((ErrorLocationString)obj).value) : false);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Error_Location_String_(value=" + this.value + ')';
    }
}
