package o;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A shared singleton that completes at once with no items; call() returning null marks it as empty
 * to scalar checks.
 */
public final class EmptyObservable extends BaseObservable implements ScalarValueCallable {
    public static final BaseObservable INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return null;
    }

    @Override // o.BaseObservable
    protected void subscribeActual(StreamObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
