package o;

/**
 * Supplies a value of type T on each call.
 */
public interface Provider<T> {
    T get();
}
