package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.internal.functions.ObjectHelper;

public final class ErrorObservable extends Observable {
    final Callable callable;

    public ErrorObservable(Callable callable) {
        this.callable = callable;
    }

    /**
     * The callable is invoked once per subscriber, so each subscriber can get a fresh error.
     */
    @Override // o.BaseObservable
    public void subscribeActual(Observer observer) {
        Throwable th;
        try {
            // A null throwable is rejected, and that failure is delivered as the error instead.
            th = (Throwable) ObjectHelper.requireNonNull((Throwable) this.callable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th2) {
            th = th2;
            // Fatal errors are rethrown. Any other failure from the callable becomes the emitted
            // error.
            Exceptions.throwIfFatal(th);
        }
        EmptyDisposable.error(th, observer);
    }
}
