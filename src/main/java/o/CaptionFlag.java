/*
 * Wraps one boolean in an immutable value whose equality, hash and text all come from that boolean
 * alone.
 */
package o;

/**
 * Value of an analytics event property: whether an uploaded image carries a caption.
 */
public final class CaptionFlag {
    private final boolean value;

    public CaptionFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionFlag)) {
            return false;
        }
        // Two flags are equal exactly when their booleans match, so two separate instances holding
        // true compare equal.
        return this.value == ((CaptionFlag) obj).value;
    }

    @Override
    public int hashCode() {
        // The hash is taken from the same boolean as equals, so equal flags always hash alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__CaptionFlag_Boolean_(value=" + this.value + ')';
    }
}
