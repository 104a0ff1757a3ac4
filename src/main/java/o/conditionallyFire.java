/*
 * Holds one int read through valueOf(); equality compares the int, and the hash code is the int
 * itself.
 */
package o;

/**
 * Value of an analytics event property: the slot's position.
 */
public final class conditionallyFire {
    private final int value;

    public conditionallyFire(int value) {
        this.value = value;
    }

    public final int valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof conditionallyFire && this.value == ((conditionallyFire) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Prints as conditionallyFire(value=n), e.g. position 3 gives conditionallyFire(value=3).
        return "conditionallyFire(value=" + this.value + ')';
    }
}
