package o;

import io.reactivexport.internal.disposables.d;

/**
 * Base for pass-through operators that can fuse with an upstream that is also a FusedQueue. Values
 * come only from that upstream queue, never through offer.
 */
public abstract class BaseFuseableSubscriber implements DownstreamObserver, FusedQueue {
    protected final DownstreamObserver downstream;
    protected FusedQueue queue;
    protected int sourceMode;
    protected UpstreamHandle upstream;
    protected boolean done;

    @Override
    public void clear() {
        this.queue.clear();
    }

    public BaseFuseableSubscriber(DownstreamObserver downstream) {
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
        // ErrorReporter instead.
        if(this.done) {
            ErrorReporter.report(error);
            return;
        }

        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(UpstreamHandle handle) {
        // The upstream, the queue and the downstream subscription are set up only when d.a accepts
        // the handle.
        if(d.a(this.upstream, handle)) {
            this.upstream = handle;
            if((handle instanceof FusedQueue)) {
                this.queue = (FusedQueue)handle;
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
        ErrorHandler.report(error);
        this.upstream.dispose();
        this.onError(error);
    }

    /**
     * Returns 0 without a fusable queue. A non-zero result is kept in sourceMode.
     */
    protected final int fuse(int mode) {
        int result = 0;
        Fuseable fuseable = this.queue;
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
