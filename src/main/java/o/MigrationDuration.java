/*
 * Holds one non-null text value and hands it back unchanged; two instances with equal text are
 * equal and share a hash code, so they behave alike as map keys.
 */
package o;

/**
 * Immutable wrapper around one String, compared and hashed by that value alone.
 */
public final class MigrationDuration {
    private final String value;

    public MigrationDuration(String value) {
        // Null is rejected here, so equals and hashCode can use value without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getMigrationDuration() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof MigrationDuration)) {
            return false;
        }
        return this.value.equals(((MigrationDuration) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Migration_Duration_String_(value=" + this.value + ")";
    }
}
