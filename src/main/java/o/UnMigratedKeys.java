/*
 * Holds a String that is checked for null when the object is built, so equals, hashCode and
 * toString can read value directly. Two instances with equal strings are interchangeable as map
 * keys.
 */
package o;

/**
 * Immutable wrapper around one String, compared and hashed by that value alone.
 */
public final class UnMigratedKeys {
    private final String value;

    public UnMigratedKeys(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getUnMigratedKeys() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnMigratedKeys)) {
            return false;
        }
        return this.value.equals(((UnMigratedKeys) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The text prefix differs from the class name, so logs show instances under that prefix.
        return "_Un_Migrated_Keys_String_(value=" + this.value + ")";
    }
}
