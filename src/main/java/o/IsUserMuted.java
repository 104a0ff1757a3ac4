/*
 * Immutable holder for one boolean flag, with equality, hash and text form all based only on that
 * flag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user is muted.
 */
public final class IsUserMuted {
    public IsUserMuted(
            boolean value
    ) {
        this.value = value;
    }

    private final boolean value;

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance; otherwise only another IsUserMuted with the
        // same flag is equal, and null fails the instanceof test.
        if(this == other) {
            return true;
        } else if(!(other instanceof IsUserMuted)) {
            return false;
        } else {
            IsUserMuted keyframe = (IsUserMuted)other;
            // Intrinsics depends only on the flag.
            if(this.value != keyframe.value) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0; the ternary on the next line leaves both values
        // unchanged, so equal flags give equal hashes.
        int hash = this.value ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        return "_Is_User_Muted_Boolean__(value=" + this.value + ')';
    }
}
