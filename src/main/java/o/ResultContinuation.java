/*
 * Coroutine-style callback: exposes its context and is resumed with an untyped result object.
 */
package o;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ResultContinuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
