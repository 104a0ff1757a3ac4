/*
 * Callback interface for a subscription that ends in completion or error.
 */
package o;

import io.reactivex.disposables.Disposable;

public interface CompletionObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable handle);
}
