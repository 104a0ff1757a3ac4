package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the app's native library directory.
 *
 * The event classes read it as getValue().
 */
public final class NativeLibDir {
    private final String value;

    public NativeLibDir(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NativeLibDir && Intrinsics.areEqual(this.value, ((NativeLibDir) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NativeLibDir(value=" + this.value + ')';
    }
}
