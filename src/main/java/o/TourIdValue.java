/*
 * Wraps a tour id int as a typed value whose equality and hash follow that int alone.
 */
package o;

/**
 * Value of an analytics event property: the tour's id.
 */
public final class TourIdValue {
    private final int value;

    public TourIdValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TourIdValue && this.value == ((TourIdValue) obj).value);
    }

    @Override
    public int hashCode() {
        // The id is its own hash, so equal ids always hash alike.
        return this.value;
    }

    @Override
    public String toString() {
        return "TourIdValue(value=" + this.value + ')';
    }
}
