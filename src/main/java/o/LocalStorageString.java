/*
 * Immutable wrapper around a non-null string; two instances are equal exactly when their strings
 * are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intrinsics and hash both depend only on the wrapped string.
 */
public final class LocalStorageString {
    private final String value;

    public LocalStorageString(String value) {
        // Null is rejected here, which hashCode relies on when it calls value.hashCode().
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another LocalStorageString can be equal, never a plain String holding the same
        // text.
        if (!(obj instanceof LocalStorageString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((LocalStorageString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Current_Local_Storage_String__(value=" + this.value + ')';
    }
}
