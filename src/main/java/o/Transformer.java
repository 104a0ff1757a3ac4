package o;

/**
 * Generic one-method function turning a T into an R.
 */
public interface Transformer<T, R> {

    R apply(T value);

}
