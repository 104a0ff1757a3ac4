/*
 * A functional interface whose single method subscribes a SingleObserver.
 */
package o;

import io.reactivex.SingleObserver;

@FunctionalInterface
public interface ObserverSource<T> {

  void subscribe(SingleObserver<? super T> observer);
}
