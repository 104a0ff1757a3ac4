/*
 * Wraps one non-null string, and its equality, hash and text form come from that string alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class AppLanguageSelected {
    private final String value;

    /**
     * Intrinsics and hashing depend only on value.
     */
    public AppLanguageSelected(String str) {
        // A null value fails here, which is why hashCode can call value.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the same field as getValue.
     */
    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLanguageSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((AppLanguageSelected) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This throws if value is null.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_App_Language_Selected_String__(value=" + this.value + ')';
    }
}
