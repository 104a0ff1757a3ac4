package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A shared singleton that completes at once with no items; call() returning null marks it as empty
 * to scalar checks.
 */
public final class EmptyObservable extends Observable implements ScalarCallable {
    public static final Observable INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return null;
    }

    @Override // o.BaseObservable
    protected void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }
}
