/*
 * Holds one int with value semantics: equal ints mean equal objects, and invoke() returns it.
 */
package o;

/**
 * Value of an analytics event property: the number of search results.
 */
public final class calcCartesianPosition {
    private final int value;

    public calcCartesianPosition(int value) {
        this.value = value;
    }

    public final int invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof calcCartesianPosition && this.value == ((calcCartesianPosition) obj).value);
    }

    @Override
    public int hashCode() {
        // The int is its own hash code, e.g. a count of 12 hashes to 12.
        return this.value;
    }

    @Override
    public String toString() {
        return "calcCartesianPosition(value=" + this.value + ')';
    }
}
