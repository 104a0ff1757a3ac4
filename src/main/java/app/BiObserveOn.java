/*
 * Moves delivery of a pair stream onto a scheduler worker. subscribeActual wraps the downstream in
 * ObserveOnSubscriber, which queues each pair and records the end on the upstream thread. A single
 * drain loop, run on the worker, then hands them on. The wip counter lets only one run be
 * scheduled at a time. Signals that arrive while the loop drains only raise the counter, so the
 * loop goes round again.
 */
package app;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delivers a BiFlowable's pairs and its end on a worker of the given scheduler, in order. Pairs
 * wait in a queue sized by bufferSize; an error overtakes the waiting pairs unless delayError.
 */
final class BiObserveOn<F, S> extends BiFlowable<F, S> {
    private final BiFlowable<F, S> source;
    private final Scheduler scheduler;
    private final boolean delayError;
    private final int bufferSize;

    BiObserveOn(BiFlowable<F, S> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(BiSubscriber<? super F, ? super S> downstream) {
        // Each subscription gets its own worker, which is disposed when that subscription ends or
        // is disposed.
        source.subscribe(new ObserveOnSubscriber<F, S>(downstream, scheduler.createWorker(), delayError, bufferSize));
    }

    static final class ObserveOnSubscriber<F, S> implements BiObserver<F, S>, Disposable, Runnable {
        private final BiSubscriber<? super F, ? super S> downstream;
        private final Scheduler.Worker worker;
        private final boolean delayError;
        private final ArrayDeque<Object[]> queue;
        private final AtomicInteger wip = new AtomicInteger();
        private Disposable upstream;
        /**
         * Both flags are written on the upstream thread or by the caller of dispose and read on
         * the worker, so they are volatile.
         */
        private volatile boolean done;
        private volatile boolean disposed;
        private Throwable error;

        ObserveOnSubscriber(BiSubscriber<? super F, ? super S> downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayError = delayError;
            // An ArrayDeque grows as needed, so bufferSize sets only the starting capacity; zero
            // or a negative size becomes 1.
            this.queue = new ArrayDeque<>(Math.max(1, bufferSize));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            // The downstream gets this subscriber rather than the upstream disposable, so
            // disposing it also stops the drain and frees the worker.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(F first, S second) {
            if (done) {
                return;
            }
            // Offers happen on the upstream thread and polls on the worker, so both lock the
            // queue.
            synchronized (queue) {
                queue.offer(new Object[] {first, second});
            }
            schedule();
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                return;
            }
            // The error is stored before the volatile done is set, so a worker that reads done as
            // true also sees the error.
            error = throwable;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                schedule();
            }
        }

        private void schedule() {
            // Only the step from 0 schedules a run. For example, two pairs arriving during a run
            // take wip from 1 to 3 without scheduling again.
            if (wip.getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            int missed = 1;
            while (true) {
                while (!disposed) {
                    // done is read before the poll. If it was true, every pair offered before it
                    // is already queued, so an empty poll then means the stream is fully drained.
                    boolean finished = done;
                    // Without delayError a stored error ends the stream at once and drops the
                    // queued pairs; with delayError they drain first.
                    if (finished && !delayError && error != null) {
                        end();
                        return;
                    }
                    Object[] pair;
                    synchronized (queue) {
                        pair = queue.poll();
                    }
                    if (pair == null) {
                        if (finished) {
                            end();
                            return;
                        }
                        break;
                    }
                    downstream.onNext((F) pair[0], (S) pair[1]);
                }
                if (disposed) {
                    return;
                }
                // Takes off the signals this pass covered. With missed 1 and wip 3, wip becomes 2
                // and the loop runs again with missed 2, returning once it reaches 0.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        private void end() {
            // Setting disposed first stops the loop, and a later dispose call then leaves the
            // finished upstream alone.
            disposed = true;
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onComplete();
            }
            worker.dispose();
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                upstream.dispose();
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
