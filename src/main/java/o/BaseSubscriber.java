/*
 * Base for RxJava Flowable operators that sit between an upstream subscription and a downstream
 * subscriber. It forwards cancel, request, clear and isEmpty to the upstream. onSubscribe must run
 * before these, because it stores the upstream and, when that upstream is a QueueSubscription,
 * also the queue used for fusion. The done flag makes onComplete and onError terminal, so
 * downstream gets at most one terminal signal.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
  protected final FlowableSubscriber<? super R> downstream;
  
  protected boolean done;
  
  protected QueueSubscription<T> queueSubscription;
  
  protected int sourceMode;
  
  protected Subscription subscription;
  
  public BaseSubscriber(FlowableSubscriber<? super R> downstream) {
    this.downstream = downstream;
  }
  
  @Override
  public void cancel() {
    this.subscription.cancel();
  }
  
  @Override
  public void clear() {
    this.queueSubscription.clear();
  }
  
  /**
   * Fatal errors are rethrown at once. Any other error cancels the upstream before onError, so no
   * further values arrive.
   */
  protected final void fail(Throwable error) {
    Exceptions.throwIfFatal(error);
    this.subscription.cancel();
    onError(error);
  }
  
  @Override
  public boolean isEmpty() {
    return this.queueSubscription.isEmpty();
  }
  
  protected boolean isReady() {
    return true;
  }
  
  @Override
  public final boolean offer(R value) {
    throw new UnsupportedOperationException("Should not be called!");
  }
  
  @Override
  public void onComplete() {
    if (this.done)
      return; 
    this.done = true;
    this.downstream.onComplete();
  }
  
  @Override
  public void onError(Throwable error) {
    // An error after termination cannot go downstream, so it is routed to the global RxJavaPlugins
    // handler instead of being dropped.
    if (this.done) {
      RxJavaPlugins.onError(error);
      return;
    } 
    this.done = true;
    this.downstream.onError(error);
  }
  
  @Override
  public final void onSubscribe(Subscription upstream) {
    // validate rejects a second subscription when one is already stored, and cancels the newcomer.
    if (SubscriptionHelper.validate(this.subscription, upstream)) {
      this.subscription = upstream;
      if (upstream instanceof QueueSubscription)
        this.queueSubscription = (QueueSubscription<T>)upstream; 
      // A subclass can return false from isReady to keep this object from being handed downstream
      // here.
      if (isReady())
        this.downstream.onSubscribe(this); 
    } 
  }
  
  // Requests fusion from the upstream queue unless the boundary flag (4) is set.
  protected final int negotiateFusion(int mode) {
    QueueSubscription<T> queue = this.queueSubscription;
    if (queue != null && (mode & 0x4) == 0) {
      mode = queue.requestFusion(mode);
      // A refused request (0) leaves sourceMode as it was. For example, asking for 3 when the
      // upstream grants 1 stores 1.
      if (mode != 0)
        this.sourceMode = mode; 
      return mode;
    } 
    return 0;
  }
  
  @Override
  public void request(long count) {
    this.subscription.request(count);
  }
}
