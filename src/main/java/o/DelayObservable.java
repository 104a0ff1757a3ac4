/*
 * Re-emits an upstream source's items and completion on a scheduler worker after a fixed delay.
 * Errors wait the same delay only when delayError is set; otherwise they are scheduled with zero
 * delay. Each subscription creates a DelayObserver with its own worker. Every emission becomes a
 * runnable on that worker, and the completion and error runnables dispose the worker after
 * delivering, which cancels anything still scheduled. Disposing downstream cancels both the
 * upstream and the worker.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

public final class DelayObservable extends UpstreamObservable {
    final long delay;
    final boolean delayError;
    final TimeUnit unit;
    final Scheduler scheduler;

    public DelayObservable(ObservableSource source, long j, TimeUnit timeUnit, Scheduler scheduler, boolean z) {
        super(source);
        this.delay = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = z;
    }

    @Override // o.BaseObservable
    public void subscribeActual(Observer observer) {
        Observer delayObserver;
        // Without delayError the zero-delay error can overtake items still waiting on the worker,
        // so the downstream is wrapped in SerializedObserver to serialize the calls it receives;
        // with delayError the observer is used as given.
        if (this.delayError) {
            delayObserver = observer;
        } else {
            delayObserver = new SerializedObserver(observer);
        }
        // createWorker runs once per subscription, so disposing one subscriber's worker never
        // affects another's.
        this.source.subscribe(new DelayObserver(delayObserver, this.delay, this.unit, this.scheduler.createWorker(), this.delayError));
    }

    static final class DelayObserver implements Observer, Disposable {
        final Observer downstream;
        final long delay;
        final boolean delayError;
        final Scheduler.Worker worker;
        final TimeUnit unit;

        /**
         * Assigned once in onSubscribe; dispose dereferences it, so it relies on onSubscribe
         * having run first.
         */
        Disposable upstream;

        DelayObserver(Observer downstream, long j, TimeUnit timeUnit, Scheduler.Worker worker, boolean z) {
            this.downstream = downstream;
            this.delay = j;
            this.unit = timeUnit;
            this.worker = worker;
            this.delayError = z;
        }

        @Override // o.DisposableHandle
        public final void dispose() {
            // Cancels the upstream first so no new emissions arrive, then the worker so pending
            // delayed emissions are dropped.
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override // o.DisposableHandle
        public final boolean isDisposed() {
            // Reports only the worker's state, which also turns true once a terminal runnable has
            // run, so this answers true after completion or error too.
            return this.worker.isDisposed();
        }

        @Override // o.StreamObserver
        public final void onComplete() {
            // Completion waits the full delay, so it falls due after every item received before
            // it.
            this.worker.schedule(new OnCompleteRunnable(), this.delay, this.unit);
        }

        @Override // o.StreamObserver
        public final void onError(Throwable th) {
            // Example with a 5 second delay: delayError true delivers the error 5 seconds later
            // like any item; delayError false schedules it at 0, so it can arrive before earlier
            // items, and the worker disposal after it drops those items.
            this.worker.schedule(new OnErrorRunnable(th), this.delayError ? this.delay : 0, this.unit);
        }

        @Override // o.StreamObserver
        public final void onNext(Object t) {
            this.worker.schedule(new OnNextRunnable(t), this.delay, this.unit);
        }

        @Override // o.StreamObserver
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first disposable and rejects a second onSubscribe, so
            // upstream is set at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passes itself rather than the upstream disposable, so a downstream dispose goes
                // through dispose above and cancels the worker as well.
                this.downstream.onSubscribe(this);
            }
        }

        final class OnCompleteRunnable implements Runnable {
            OnCompleteRunnable() {
            }

            @Override // java.lang.Runnable
            public void run() {
                // The finally disposes the worker even when the downstream throws, so nothing
                // scheduled later runs after completion.
                try {
                    DelayObserver.this.downstream.onComplete();
                } finally {
                    DelayObserver.this.worker.dispose();
                }
            }
        }

        final class OnErrorRunnable implements Runnable {
            final DelayObserver observer;
            private final Throwable throwable;

            OnErrorRunnable(Throwable th) {
                this.observer = DelayObserver.this;
                this.throwable = th;
            }

            @Override // java.lang.Runnable
            public void run() {
                // As with completion, the worker is disposed whether or not onError throws, ending
                // this subscription's scheduled work.
                try {
                    this.observer.downstream.onError(this.throwable);
                } finally {
                    this.observer.worker.dispose();
                }
            }
        }

        final class OnNextRunnable implements Runnable {
            final DelayObserver observer;
            private final Object value;

            OnNextRunnable(Object t) {
                this.observer = DelayObserver.this;
                this.value = t;
            }

            @Override // java.lang.Runnable
            public void run() {
                // Unlike the terminal runnables this leaves the worker running, since more items
                // may still be scheduled.
                this.observer.downstream.onNext(this.value);
            }
        }
    }
}
