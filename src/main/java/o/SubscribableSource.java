package o;

import io.reactivex.Observer;

/**
 * A source that pushes values of T to an observer.
 */
@FunctionalInterface
public interface SubscribableSource<T> {

    void subscribe(Observer<? super T> observer);
}
