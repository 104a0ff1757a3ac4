package o;
import kotlin.coroutines.Continuation;

/**
 * Continuation that receives the outcome of a suspended computation.
 */
public interface ResultContinuation<T> {
    ContinuationContext getContext();

    /**
     * Result carries either a value or a failure, unwrapped by the receiver.
     */
    void resumeWith(Object result);
}
