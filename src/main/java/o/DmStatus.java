/*
 * Instances with the same boolean are equal and hash alike, so they work as map keys.
 */
package o;

/**
 * Analytics value: a wrapped boolean; equality and hash follow the wrapped value.
 */
public final class DmStatus {
    private final boolean value;

    public DmStatus(boolean value) {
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
        if (!(obj instanceof DmStatus)) {
            return false;
        }
        return this.value == ((DmStatus) obj).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Is_Dm_Boolean_(value=" + this.value + ')';
    }
}
