package app;

import io.reactivex.disposables.Disposable;

/**
 * Receives a BiFlowable's pairs: the subscription, each pair, then an error or the completion.
 */
public interface BiSubscriber<F, S> {
    void onSubscribe(Disposable disposable);

    void onNext(F first, S second);

    void onError(Throwable error);

    void onComplete();
}
