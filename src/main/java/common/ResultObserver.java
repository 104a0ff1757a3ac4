/*
 * Observer contract receiving a subscription handle, a success value, an error, or completion.
 */
package common;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable handle);

    void onSuccess(T value);
}
