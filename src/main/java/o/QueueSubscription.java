package o;

/**
 * Joins QueueFuseable and Subscription and adds nothing of its own.
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {}
