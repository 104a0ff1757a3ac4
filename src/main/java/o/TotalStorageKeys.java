/*
 * Holds one non-null String as a value object, equal to another instance exactly when the two
 * strings are equal, with the string's own hash.
 */
package o;

/**
 * Immutable wrapper around one String, compared and hashed by that value alone.
 */
public final class TotalStorageKeys {
    private final String value;

    public TotalStorageKeys(String value) {
        // Throws on null, so equals and hashCode below can call methods on value without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getTotalStorageKeys() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalStorageKeys)) {
            return false;
        }
        return this.value.equals(((TotalStorageKeys) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Total_Storage_Keys_String_(value=" + this.value + ")";
    }
}
