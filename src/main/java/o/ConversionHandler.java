package o;

/**
 * Converts data of type T to a result of type R; SubscriptionRegistry keeps them by key.
 */
public interface ConversionHandler<T, R> {
    R convert(T data);
}
