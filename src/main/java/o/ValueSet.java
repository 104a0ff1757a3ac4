package o;

/**
 * A set of values; ValueComparator orders its values, whose members no caller reads.
 */
public final class ValueSet {
    private ValueSet() {
    }

    public interface Value {
    }
}
