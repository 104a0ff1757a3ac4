package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the app's native library directory.
 *
 * The event classes read it as getValue().
 */
public final class getBounds {
    private final String value;

    public getBounds(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getBounds && Intrinsics.areEqual(this.value, ((getBounds) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getBounds(value=" + this.value + ')';
    }
}
