package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base for pass-through operators that can fuse with an upstream that is also a QueueDisposable. Values
 * come only from that upstream queue, never through offer.
 */
public abstract class BaseFuseableSubscriber implements Observer, QueueDisposable {
    protected final Observer downstream;
    protected QueueDisposable queue;
    protected int sourceMode;
    protected Disposable upstream;
    protected boolean done;

    @Override
    public void clear() {
        this.queue.clear();
    }

    public BaseFuseableSubscriber(Observer downstream) {
        super();
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    protected boolean beforeDownstream() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object value) {
        // Always throws, because this queue is only drained and never fed directly.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if(!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The done flag lets the downstream see at most one terminal signal. A late error goes to
        // RxJavaPlugins.onError instead.
        if(this.done) {
            RxJavaPlugins.onError(error);
            return;
        }

        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Disposable handle) {
        // The upstream, the queue and the downstream subscription are set up only when validate
        // accepts the handle.
        if(DisposableHelper.validate(this.upstream, handle)) {
            this.upstream = handle;
            if((handle instanceof QueueDisposable)) {
                this.queue = (QueueDisposable)handle;
            }

            // Subclasses return false here to hold back the downstream subscription.
            if(this.beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    /**
     * Disposes the upstream before signalling, so no further values arrive. onError still honours
     * done.
     */
    protected final void fail(Throwable error) {
        Exceptions.throwIfFatal(error);
        this.upstream.dispose();
        this.onError(error);
    }

    /**
     * Returns 0 without a fusable queue. A non-zero result is kept in sourceMode.
     */
    protected final int fuse(int mode) {
        int result = 0;
        QueueDisposable fuseable = this.queue;
        // fusion is refused when flag 4 is set
        if(fuseable == null || (mode & 4) != 0) {
            return result;
        }

        result = fuseable.requestFusion(mode);
        if(result != 0) {
            this.sourceMode = result;
        }

        return result;
    }
}
