/*
 * Immutable wrapper around a non-null string. Two instances are equal exactly when their strings
 * are equal, and the hash code and text form come from that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UnMigratedKeysString {
    private final String value;

    public UnMigratedKeysString(String str) {
        // Throws on null, which lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNull(str, "value");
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
        if (!(obj instanceof UnMigratedKeysString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((UnMigratedKeysString) obj).value)) {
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
        return "_Un_Migrated_Keys_String__(value=" + this.value + ')';
    }
}
