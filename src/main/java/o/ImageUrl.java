/*
 * Wraps one non-null String as an immutable value type, so it travels as its own type instead of a
 * bare String. Equality, hash code and text form all come from that one string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a String value.
 */
public final class ImageUrl {
    private final String value;

    public ImageUrl(String value) {
        // Null is rejected here, which lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof ImageUrl)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((ImageUrl) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String str = this.value;
        return "_Image_Url_String_(value=" + str + ')';
    }
}
