/*
 * Immutable wrapper around a non-null language-selection string, equal to another instance only
 * when the wrapped strings match. getValue and value return the same field.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UserLanguageSelectedValue {
    private final String value;

    public UserLanguageSelectedValue(String value) {
        // This null check means value is never null, which keeps hashCode and both getters from
        // failing.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    /**
     * Intrinsics and hashing depend only on value; the toString label plays no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLanguageSelectedValue)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe equals, so instances holding equal strings count as
        // equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((UserLanguageSelectedValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This uses the same field as equals, so equal instances always share a hash.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_User_Language_Selected_String__(value=" + this.value + ')';
    }
}
