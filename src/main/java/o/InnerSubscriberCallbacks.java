/*
 * Callbacks through which an implementer learns of each inner subscriber's values, errors and
 * completion, plus a drain trigger.
 */
package o;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberCallbacks<T> {
  void drain();
  
  void innerComplete(InnerQueuedSubscriber<T> inner);
  
  void innerError(InnerQueuedSubscriber<T> inner, Throwable error);
  
  void innerNext(InnerQueuedSubscriber<T> inner, T value);
}
