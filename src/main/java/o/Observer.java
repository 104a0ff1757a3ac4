/*
 * Receives a Disposable handle, the values, and a completion or error signal.
 */
package o;

public interface Observer<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
