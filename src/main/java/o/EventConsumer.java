package o;

/**
 * Takes each value a stream emits; accept may throw, and the stream reports what it throws.
 */
public interface EventConsumer<T> {
    void accept(T t) throws Exception;
}
