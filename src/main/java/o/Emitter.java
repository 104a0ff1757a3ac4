package o;

public interface Emitter<T> {
    boolean isDisposed();

    void onComplete();

    void onError(Throwable p1);

    void onNext(Object p1);

    void setCancellable(CancelCallback p1);

    void setDisposable(DisposableResource p1);

    /**
     * Returns a boolean instead of throwing, reporting whether the error was delivered.
     */
    boolean tryOnError(Throwable p1);
}
