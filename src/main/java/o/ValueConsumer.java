package o;

/**
 * Consumer for a single value.
 */
public interface ValueConsumer<T> {
    void accept(T t);

    /**
     * The name SparseHistory calls accept by.
     */
    default void invoke(T t) {
        accept(t);
    }
}
