/*
 * Combines a fuseable queue with a reactive-streams Subscription in one type, adding no members.
 */
package o;

public interface QueueSubscription<T> extends io.reactivex.internal.fuseable.QueueFuseable<T>, org.reactivestreams.Subscription {}
