/*
 * Wraps a Subject so that onSubscribe, onNext, onError and onComplete reach it one at a time even
 * when callers race. The caller that sets emitting delivers directly; concurrent callers append
 * their signal to queue, and the emitting thread runs drainQueue to replay them in order. Once
 * done is set, later signals are dropped, late errors go to RxJavaPlugins and late disposables are
 * disposed.
 */
package app;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

final class SynchronizedSubject<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /**
     * Guarded by this; true while some thread is delivering to actual, which makes other callers
     * queue.
     */
    boolean emitting;
    final Subject<T> actual;
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the fast checks outside the lock see termination; every write happens under the
     * lock.
     */
    volatile boolean done;

    SynchronizedSubject(Subject<T> eventSubject) {
        this.actual = eventSubject;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        this.actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable handle) {
        boolean alreadyDone = this.done;
        if (!alreadyDone) {
            synchronized (this) {
                // Assumed done until the locked check proves otherwise, so a race with termination
                // ends in dispose.
                alreadyDone = true;
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> buffer = this.queue;
                        if (buffer == null) {
                            buffer = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = buffer;
                        }
                        buffer.add(NotificationLite.disposable(handle));
                        return;
                    }
                    this.emitting = true;
                    alreadyDone = false;
                }
            }
        }
        if (alreadyDone) {
            handle.dispose();
            return;
        }
        this.actual.onSubscribe(handle);
        drainQueue();
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> buffer = this.queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = buffer;
                    }
                    buffer.add(NotificationLite.next(t));
                    return;
                }
                this.emitting = true;
            }
            this.actual.onNext(t);
            drainQueue();
        }
    }

    @Override
    public void onError(Throwable th) {
        boolean alreadyDone;
        if (this.done) {
            // Errors after termination still reach the global RxJavaPlugins handler instead of
            // being lost.
            RxJavaPlugins.onError(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                alreadyDone = true;
            } else {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> buffer = this.queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = buffer;
                    }
                    // The error is written with setFirst into the buffer's first slot rather than
                    // appended, and the emitting thread delivers it when it drains.
                    buffer.setFirst(NotificationLite.error(th));
                    return;
                }
                this.emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(th);
        } else {
            this.actual.onError(th);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> buffer = this.queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = buffer;
                    }
                    buffer.add(NotificationLite.complete());
                    return;
                }
                this.emitting = true;
            }
            // No drain is needed here: emitting was false, which only holds once the queue has
            // been emptied.
            this.actual.onComplete();
        }
    }

    /**
     * Swaps out the queue under the lock and replays it outside the lock; emitting is cleared only
     * when no queue is left, so signals added during a replay are handled on the next pass.
     */
    void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> buffer;
            synchronized (this) {
                buffer = this.queue;
                if (buffer == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            buffer.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object obj) {
        // acceptFull forwards the stored signal to actual and returns true for a terminal one,
        // which stops forEachWhile.
        return NotificationLite.acceptFull(obj, this.actual);
    }
}
