/*
 * Forwards onSubscribe, onNext, onError and onComplete to downstream one call at a time. The first
 * caller that finds emitting false under the lock delivers directly. Callers that arrive meanwhile
 * queue an item, and the emitting thread drains the queue before it clears emitting. done marks an
 * accepted terminal call and is volatile, so the unlocked checks can return early.
 */
package o;

import io.reactivexport.internal.util.m;

/**
 * Serializes access to the wrapped target through synchronization; events that arrive
 * while another one is being emitted are queued and drained afterwards.
 */
final class SerializedSubscriber extends ObserverBase
        implements NotificationQueue.NonThrowingPredicate {

    final ObserverBase downstream;

    /**
     * Guarded by this object's monitor, and true while one thread owns delivery to downstream.
     */
    boolean emitting;

    /**
     * Created on first contention and taken whole by drainLoop, and guarded by the monitor.
     */
    NotificationQueue queue;

    volatile boolean done;

    /**
     * Wraps the given target.
     *
     * @param downstream the target to wrap, not null (not verified)
     */
    SerializedSubscriber(ObserverBase downstream) {
        this.downstream = downstream;
    }

    @Override
    protected void subscribeActual(ObserverInfo observer) {
        downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (done) {
            d.dispose();
        } else {
            boolean cancel;
            synchronized (this) {
                // Checked again under the lock, because done may have been set after the unlocked
                // read.
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        NotificationQueue queue = this.queue;
                        if (queue == null) {
                            queue = new NotificationQueue(4);
                            this.queue = queue;
                        }
                        queue.add(m.a(d));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }

            if (cancel) {
                d.dispose();
            } else {
                downstream.onSubscribe(d);
                // Delivers anything other threads queued while this thread was calling downstream.
                drainLoop();
            }
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                NotificationQueue queue = this.queue;
                if (queue == null) {
                    queue = new NotificationQueue(4);
                    this.queue = queue;
                }
                queue.add(m.e(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;

                if (emitting) {
                    NotificationQueue queue = this.queue;
                    if (queue == null) {
                        queue = new NotificationQueue(4);
                        this.queue = queue;
                    }

                    queue.setFirst(m.a(t));

                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        // A second terminal call goes to RxPlugins.onError and never reaches downstream.
        if (reportError) {
            RxPlugins.onError(t);
            return;
        }

        // There is no drainLoop here: emitting stays true and done blocks later calls, so nothing
        // further is delivered.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                NotificationQueue queue = this.queue;
                if (queue == null) {
                    queue = new NotificationQueue(4);
                    this.queue = queue;
                }
                queue.add(m.b());
                return;
            }

            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Loops until it finds no queue under the lock, and only then clears emitting, so items queued
     * during a drain pass are still delivered by this thread. The draining itself happens outside
     * the lock.
     */
    void drainLoop() {
        for (; ; ) {
            NotificationQueue queue;
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            queue.drain(this);
        }
    }

    @Override
    public boolean accept(Object o) {
        return m.b(o, downstream);
    }

}
