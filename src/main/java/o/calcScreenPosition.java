/*
 * Wraps one string as a value object. Equality and hash code depend only on that string, and
 * toString prints it inside a fixed label. The constructor rejects null through the Kotlin check,
 * and the field is final, so hashCode does not meet a null value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class calcScreenPosition {

    private final String value;

    public calcScreenPosition(String str) {
        Intrinsics.checkNotNullParameter(str, "value");

        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof calcScreenPosition)) {
            return false;
        }

        calcScreenPosition otherPosition = (calcScreenPosition) other;

        if (Intrinsics.areEqual((Object) this.value, (Object) otherPosition.value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("_Search_type_String(value=").append(this.value).append(')').toString();
    }
}
