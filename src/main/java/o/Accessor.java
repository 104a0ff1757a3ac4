package o;

/**
 * Reads one value of type T; {@link IndexedAccessor} finds accessors by position.
 */
public interface Accessor<T> {
}
