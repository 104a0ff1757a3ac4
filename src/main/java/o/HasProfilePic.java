/*
 * Wraps one boolean as an analytics property value, with equality and hash taken from that flag
 * alone.
 */
package o;

/**
 * Value of an analytics event property: whether the other user has a profile picture.
 */
public final class HasProfilePic {
    private final boolean value;

    public HasProfilePic(boolean value) {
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
        if (!(obj instanceof HasProfilePic)) {
            return false;
        }
        // The primitive flags are compared directly, so true matches only true.
        return this.value == ((HasProfilePic) obj).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__HasProfilePic_Boolean_(value=" + this.value + ')';
    }
}
