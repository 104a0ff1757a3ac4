package o;

import common.ResultObserver;

/**
 * A single-method source that sends its result to the observer passed to subscribe.
 */
@FunctionalInterface
public interface ObserverSource<T> {

  void subscribe(ResultObserver<? super T> observer);
}
