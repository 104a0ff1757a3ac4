package o;

/**
 * An object whose {@code get()} method can be used to get an instance
 * of {@code T}.
 */
public interface Provider<T> {

    /**
     * Returns an instance of {@code T}.
     *
     * @return instance of {@code T}
     */
    T get();
}
