/*
 * Resolvable future that also acts as a ScheduledFuture by wrapping the task a Source returns when
 * subscribed. The constructor subscribes a callback that completes this future with the result or
 * the failure. Delay queries and ordering forward to the wrapped task, and completing this future
 * cancels that task.
 */
package o;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class ScheduledFutureAdapter<V> extends androidx.concurrent.futures.AbstractResolvableFuture<V> implements ScheduledFuture<V> {
    private final ScheduledFuture<?> delegate;

    interface Source<T> {
        ScheduledFuture<?> subscribe(Callback<T> callback);
    }

    interface Callback<T> {
        void onFailure(Throwable error);

        void onSuccess(T result);
    }

    static boolean setFailure(ScheduledFutureAdapter adapter, Throwable error) {
        // Returns false if the future was already completed, in which case the error is dropped.
        return adapter.setException(error);
    }

    @Override // java.lang.Comparable
    public int compareTo(Delayed other) {
        return compareDelayed(other);
    }

    ScheduledFutureAdapter(Source<V> source) {
        // The subscribe call's return value becomes the delegate that getDelay, compareTo and
        // afterDone rely on.
        this.delegate = source.subscribe(new Callback<V>() {
            @Override // o.ScheduledFutureAdapter.Callback
            public void onSuccess(V result) {
                ScheduledFutureAdapter.this.set(result);
            }

            @Override // o.ScheduledFutureAdapter.Callback
            public void onFailure(Throwable error) {
                ScheduledFutureAdapter.setFailure(ScheduledFutureAdapter.this, error);
            }
        });
    }

    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public void afterDone() {
        // Finishing this future in any way cancels the underlying task (there is none yet when it
        // finishes during subscribe), interrupting it only if this future was cancelled with
        // interruption.
        if (this.delegate != null) {
            this.delegate.cancel(wasInterrupted());
        }
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // The delay reported is that of the wrapped task.
        return this.delegate.getDelay(unit);
    }

    public int compareDelayed(Delayed delayed) {
        // The wrapped task is compared with the other Delayed, so this adapter sorts exactly as
        // its wrapped task does.
        return this.delegate.compareTo(delayed);
    }
}
