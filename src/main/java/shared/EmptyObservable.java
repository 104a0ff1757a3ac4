/*
 * Single shared Observable that emits no items and completes each subscriber at once; as a
 * ScalarCallable whose call returns null, it lets RxJava treat it as an empty source without
 * subscribing.
 */
package shared;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object> {

    public static final Observable<Object> INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
