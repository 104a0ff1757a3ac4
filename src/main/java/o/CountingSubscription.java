package o;

public class CountingSubscription extends StreamSource<StreamSource<StreamItem>> implements RequestHandle
{
    /**
     * Running total of requested items, combined with RequestMath.add.
     */
    private long requested;
    
    static {
        ClassRegistry.register(CountingSubscription.class);
    }
    
    CountingSubscription() {
    }
    
    @Override
    protected void subscribeActual(final StreamSubscriber<? super StreamSource<StreamItem>> subscriber) {
        subscriber.onSubscribe(this);
    }
    
    @Override
    public void request(final long n) {
        synchronized (this) {
            // The total equals n only when it was zero before, so waiters are woken only on the
            // first demand after none.
            if ((this.requested = RequestMath.add(this.requested, n)) == n) {
                this.notifyAll();
            }
        }
    }
    
    /**
     * Cancellation does nothing; requested keeps its value.
     */
    @Override
    public void cancel() {
    }
}
