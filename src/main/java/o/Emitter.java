/*
 * Callback contract for pushing items, an error or completion to a consumer, with RxJava
 * cancellation and disposal hooks.
 */
package o;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public interface Emitter<T> {
    boolean isDisposed();

    void onComplete();

    void onError(Throwable p1);

    void onNext(Object p1);

    void setCancellable(Cancellable p1);

    void setDisposable(Disposable p1);

    boolean tryOnError(Throwable p1);
}
