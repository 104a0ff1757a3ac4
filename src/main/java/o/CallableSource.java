package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Single-value source that computes its item lazily per subscriber and also exposes the same
 * computation through Callable.
 */
public final class CallableSource extends Observable implements Callable {
    final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }

    @Override // o.BaseObservable
    public void subscribeActual(Observer observer) {
        DeferredScalarDisposable disposable = new DeferredScalarDisposable(observer);
        observer.onSubscribe(disposable);
        // Subscriber may dispose inside onSubscribe; then the callable is never invoked.
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = ObjectHelper.requireNonNull(callable.call(), "Callable returned null");
        } catch (Throwable error) {
            // Fatal errors rethrow here instead of reaching the observer.
            Exceptions.throwIfFatal(error);
            // After disposal the observer must not get events, so the error goes to the global
            // handler.
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(error);
            } else {
                observer.onError(error);
            }
            return;
        }
        disposable.complete(value);
    }
}
