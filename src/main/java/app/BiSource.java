package app;

/**
 * A source of pairs that a BiObserver subscribes to.
 */
public interface BiSource<F, S> {
    void subscribe(BiObserver<? super F, ? super S> observer);
}
