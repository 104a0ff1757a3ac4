/*
 * Wraps one non-null string so it can be sent as the media type property, with equality and
 * hashing by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the shared media's type.
 */
public final class MediaTypeValue {
    private final String value;

    public MediaTypeValue(String value) {
        // This null check is what lets hashCode call value.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getMediaType() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaTypeValue && Intrinsics.areEqual(this.value, ((MediaTypeValue) obj).value));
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
