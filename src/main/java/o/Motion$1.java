package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the shared media's type.
 */
public final class Motion$1 {
    private final String value;

    public Motion$1(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getMediaType() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Motion$1 && Intrinsics.areEqual(this.value, ((Motion$1) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Motion$1(value=" + this.value + ')';
    }
}
