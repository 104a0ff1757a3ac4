/*
 * A single shared continuation whose resumeWith discards every result and whose context is always
 * the empty coroutine context. It serves calls that need a Continuation but never resume anything.
 */
package common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE;
    private static final CoroutineContext context;

    public void resumeWith(Object result) {
    }

    static {
        EmptyContinuation emptyContinuation = new EmptyContinuation();
        INSTANCE = emptyContinuation;
        context = (CoroutineContext) EmptyCoroutineContext.INSTANCE;
    }

    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
