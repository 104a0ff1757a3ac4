package common;

/**
 * Observer with separate success, error, completion and subscription callbacks.
 */
public interface ResultObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(SubscriptionHandle handle);

    void onSuccess(T value);
}
