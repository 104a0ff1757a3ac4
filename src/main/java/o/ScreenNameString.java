/*
 * Wraps one screen-name string as a value object: equality and hash code both use the string, so
 * two instances with equal text are interchangeable as map keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one non-null string. Intrinsics and hash code depend only on that string.
 */
public final class ScreenNameString {
    private final String value;

    public ScreenNameString(String str) {
        // Throws on a null argument, so value is never null and hashCode cannot fail.
        Intrinsics.checkNotNullExpressionValue(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenNameString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ScreenNameString) obj).value)) {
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
        return "__Screen_Name_String_(value=" + this.value + ')';
    }
}
