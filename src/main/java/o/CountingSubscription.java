/*
 * A Flowable that hands itself to each subscriber as that subscriber's Subscription. It only sums
 * the requested amounts, capped at Long.MAX_VALUE, and cancel does nothing.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CountingSubscription extends Flowable<Flowable<Object>> implements Subscription
{
    private long requested;
    
    static {
        ClassRegistry.register(CountingSubscription.class);
    }
    
    CountingSubscription() {
    }
    
    @Override
    protected void subscribeActual(final Subscriber<? super Flowable<Object>> subscriber) {
        subscriber.onSubscribe(this);
    }
    
    @Override
    public void request(final long n) {
        synchronized (this) {
            // The new total equals n when the old total was zero (0 + 3 = 3), so threads waiting
            // on this object are woken then.
            if ((this.requested = BackpressureHelper.addCap(this.requested, n)) == n) {
                this.notifyAll();
            }
        }
    }
    
    @Override
    public void cancel() {
    }
}
