package o;

/**
 * A source that pushes values of T to an observer.
 */
@FunctionalInterface
public interface SubscribableSource<T> {

    void subscribe(SourceObserver<? super T> observer);
}
