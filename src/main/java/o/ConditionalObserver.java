/*
 * Extends FlowableSubscriber with tryOnNext, which takes one item and returns a boolean.
 */
package o;

public interface ConditionalObserver<T> extends io.reactivex.FlowableSubscriber<T> {

    boolean tryOnNext(T v);
}
