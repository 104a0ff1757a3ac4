/*
 * Turns a Callable into an RxJava Observable that emits one value and completes, running the
 * callable again for each subscriber. call() exposes the same callable directly. Both paths reject
 * a null result.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable<T> implements Callable<T> {

    final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(observer);
        observer.onSubscribe(d);
        // If the observer disposes inside onSubscribe, the callable is never run.
        if (!d.isDisposed()) {
            T value;
            try {
                value = ObjectHelper.requireNonNull(callable.call(), "Callable returned null");
            } catch (Throwable e) {
                // Fatal errors are rethrown here, and only the rest are routed below.
                Exceptions.throwIfFatal(e);
                // Once the observer has disposed, the error can no longer go to it, so it goes to
                // the global RxJava error handler and is not dropped.
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }

            d.complete(value);
        }
    }

    @Override
    public T call() throws Exception {
        return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }
}
