package o;

/**
 * A value that can make a copy of itself.
 */
public interface Copyable<T> {
    T copy();
}
