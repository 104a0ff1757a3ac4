package o;

/**
 * Consumer for a single value.
 */
public interface ValueConsumer<T> {
    void accept(T t);
}
