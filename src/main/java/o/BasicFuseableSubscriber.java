/*
 * Base for an RxJava Flowable stage that sits between an upstream Subscription and a downstream
 * subscriber while also acting as a QueueSubscription, so that operator fusion can pass through
 * it. onSubscribe stores the upstream, keeps it as queueSubscription when it supports fusion, and
 * then hands itself downstream if isDownstreamReady allows, which it does by default. request and
 * cancel go straight upstream, while isEmpty and clear delegate to queueSubscription, which is set
 * only when the upstream is a QueueSubscription. The done flag guards terminal signals, and
 * sourceMode records the fusion mode the upstream accepted.
 */
package o;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    protected boolean done;
    protected final FlowableSubscriber<? super R> downstream;
    protected QueueSubscription<T> queueSubscription;
    protected int sourceMode;
    protected Subscription upstream;

    public BasicFuseableSubscriber(FlowableSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // SubscriptionHelper.validate refuses a second subscription once upstream is set, so a
        // repeated onSubscribe changes nothing here.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                this.queueSubscription = (QueueSubscription) s;
            }
            if (isDownstreamReady()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // done ensures at most one terminal signal. An error arriving after termination goes to
        // RxJavaPlugins.onError instead of downstream.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    protected final void fail(Throwable t) {
        // Fatal errors are rethrown at once; any other error first cancels upstream so no more
        // items arrive, then terminates through onError.
        Exceptions.throwIfFatal(t);
        this.upstream.cancel();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    // Asks the upstream queue for fusion unless the mode crosses an async boundary (bit 4).
    protected final int requestUpstreamFusion(int mode) {
        QueueSubscription<T> qs = this.queueSubscription;
        if (qs == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qs.requestFusion(mode);
        // A zero reply means the upstream declined fusion, and sourceMode then keeps its earlier
        // value.
        if (m != 0) {
            this.sourceMode = m;
        }
        return m;
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override
    public void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    protected boolean isDownstreamReady() {
        return true;
    }
}
