package o;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a source so that only one caller can claim it.
 */
public final class SingleUseObservable<T> extends Observable<T> {

    /** The wrapped source. */
    public final Subject<T> source;

    /** Set once the source was subscribed or claimed. */
    final AtomicBoolean subscribed;

    public SingleUseObservable(Subject<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
        subscribed.set(true);
    }

    /**
     * Try expressing interest in subscribing: if the
     * CAS from false to true succeeds, true is returned,
     * false otherwise.
     * @return true if the caller managed to flip the subscribed flag.
     */
    public boolean tryClaim() {
        // The plain read skips the CAS once the flag is set. Among callers racing on false, only
        // one can flip it.
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }
}
