package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the path a native library is downloaded to.
 *
 * The event classes read it as getValue().
 */
public final class SoDownloadPath {
    private final String value;

    public SoDownloadPath(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SoDownloadPath && Intrinsics.areEqual(this.value, ((SoDownloadPath) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SoDownloadPath(value=" + this.value + ')';
    }
}
