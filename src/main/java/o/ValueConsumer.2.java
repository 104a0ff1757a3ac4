package o;

/**
 * A {@link ValueSource} that also accepts values of type {@code S}.
 */
public interface ValueConsumer<T, S> extends ValueSource<T> {

    /**
     * Accepts a value of type S, which need not match the supplied type T.
     */
    void accept(S value);
}
