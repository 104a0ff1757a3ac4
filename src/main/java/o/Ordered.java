package o;

/**
 * A type whose values can be compared with other values of the same type.
 */
public interface Ordered<T extends Ordered<T>> extends Comparable<T> {
}
