/*
 * Wraps one immutable int that is compared by value; unlike the string holders, it needs no null
 * check.
 */
package o;

/**
 * Value of an analytics event property: the chat channel's member count.
 */
public final class removeRow {
    private final int value;

    public removeRow(int value) {
        this.value = value;
    }

    public final int valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof removeRow && this.value == ((removeRow) obj).value);
    }

    @Override
    public int hashCode() {
        // The int is its own hash: value 7 hashes to 7, which matches the == test in equals.
        return this.value;
    }

    @Override
    public String toString() {
        return "removeRow(value=" + this.value + ')';
    }
}
