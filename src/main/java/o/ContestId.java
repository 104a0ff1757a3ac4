/*
 * Wraps a non-null string as a value type whose equality, hash code and text form all come from
 * that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestId {
    private final String value;

    public ContestId(String value) {
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the same string as getValue.
     */
    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-ContestId, including null, is unequal, so a ContestId never equals its own raw
        // string.
        if (!(obj instanceof ContestId)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.value, (Object) ((ContestId) obj).value)) {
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
        // For example, value "abc" gives "_Contest_Id_String_(value=abc)".
        return new StringBuilder().append("_Contest_Id_String_(value=").append(this.value).append(')').toString();
    }
}
