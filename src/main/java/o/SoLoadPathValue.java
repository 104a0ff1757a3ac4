package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the path a native library is loaded from.
 *
 * The event classes read it as getValue().
 */
public final class SoLoadPathValue {
    private final String value;

    public SoLoadPathValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SoLoadPathValue && Intrinsics.areEqual(this.value, ((SoLoadPathValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyParser$$ExternalSyntheticLambda1(value=" + this.value + ')';
    }
}
