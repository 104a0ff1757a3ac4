/*
 * Wraps a coroutine continuation so that it reports a fixed CoroutineContext while passing every
 * resume result straight to the wrapped continuation.
 */
package app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

final class ContextBoundCallback<T> implements Continuation<T>, CoroutineStackFrame {
    private final Continuation<T> delegate;
    private final CoroutineContext context;

    public ContextBoundCallback(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The wrapped continuation is exposed as the caller frame only when it is itself a stack
        // frame; otherwise the frame chain ends here.
        Continuation callback = this.delegate;
        if (callback instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) callback;
        }
        return null;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Returns null, so this wrapper adds no stack trace element of its own.
        return null;
    }
}
