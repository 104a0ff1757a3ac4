/*
 * Observable that forwards each subscriber to a wrapped Subject and records in an atomic flag that
 * it was subscribed. Subscribing and claim share that flag, so once either has happened, claim
 * returns false.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.Subject;

public final class SingleEmissionObservable<T> extends Observable<T> {
    public final Subject<T> source;
    final AtomicBoolean subscribed;

    public SingleEmissionObservable(Subject<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override // o.BaseObservable
    protected void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
        this.subscribed.set(true);
    }

    // Returns true only for the first caller while no subscription has happened yet.
    public boolean claim() {
        // The plain get is a cheap early exit; compareAndSet alone settles a race between callers.
        return !this.subscribed.get() && this.subscribed.compareAndSet(false, true);
    }
}
