/*
 * Serializes onNext, onError and onComplete so that the downstream Observer sees them one at a
 * time, even when they arrive from several threads. The first caller takes the emitting flag and
 * signals downstream directly. Callers that arrive while it is busy add NotificationLite entries
 * to a queue instead, and the emitter replays that queue afterwards. Once done is set, further
 * items and completions are dropped, and later errors go to RxJavaPlugins. With delayError, an
 * error waits behind queued items; without it, the error takes the first queue slot.
 */
package o;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class SerializingObserver<T> implements Observer<T>, Disposable
{
    /**
     * Volatile so that the checks made before taking the lock see a termination set by another
     * thread.
     */
    volatile boolean done;
    /**
     * Read and written only while holding this object's lock. It is true while some thread is
     * delivering to downstream.
     */
    boolean emitting;
    Disposable upstream;
    /**
     * Created on first use, with chunks of four entries. It is null whenever nothing is waiting.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    final boolean delayError;
    final Observer<? super T> downstream;
    
    public SerializingObserver(final Observer<? super T> downstream) {
        this(downstream, false);
    }
    
    public SerializingObserver(final Observer<? super T> downstream, final boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }
    
    @Override
    public void onSubscribe(final Disposable upstream) {
        // A second onSubscribe is rejected by validate, so upstream is set only once.
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
    }
    
    @Override
    public void dispose() {
        // done is set first, so signals that arrive during or after disposal are ignored.
        this.done = true;
        this.upstream.dispose();
    }
    
    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
    
    @Override
    public void onNext(final T t) {
        if (this.done) {
            return;
        }
        // A null item disposes upstream and is reported downstream as a NullPointerException
        // through onError.
        if (t == null) {
            this.upstream.dispose();
            this.onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have terminated since the
            // first check.
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = queue;
                }
                queue.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock so that other producers can keep queueing. drainLoop then
        // replays whatever they queued.
        this.downstream.onNext(t);
        this.drainLoop();
    }
    
    @Override
    public void onError(final Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            alreadyDone = true;
            if (!this.done) {
                if (this.emitting) {
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> queue = this.queue;
                    if (queue == null) {
                        queue = new AppendOnlyLinkedArrayList<Object>(4);
                        this.queue = queue;
                    }
                    final Object error = NotificationLite.error(t);
                    if (this.delayError) {
                        queue.add(error);
                    }
                    else {
                        // setFirst overwrites the first queued entry. The drain then meets the
                        // error first and stops there, so the other queued items are never
                        // delivered.
                        queue.setFirst(error);
                    }
                    // The thread that is currently emitting delivers the queued error from its
                    // drainLoop.
                    return;
                }
                this.done = true;
                this.emitting = true;
                alreadyDone = false;
            }
        }
        // A terminal signal already exists, so the extra error goes to the global handler and not
        // downstream.
        if (alreadyDone) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.downstream.onError(t);
    }
    
    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<Object>(4);
                    this.queue = queue;
                }
                queue.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }
    
    /**
     * Takes the whole queue under the lock and replays it outside the lock, repeating until the
     * queue is empty. accept returns true at a terminal entry, which ends the loop with emitting
     * still set, so later signals are never delivered downstream. emitting is cleared in the same
     * locked step that finds no queue, so a producer either sees emitting set or has its entry
     * drained.
     */
    void drainLoop() {
        AppendOnlyLinkedArrayList<Object> queue;
        do {
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!queue.accept(this.downstream));
    }
}
