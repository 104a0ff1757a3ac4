package app;

/**
 * Wraps a callback so it resumes under a fixed execution context.
 */
final class ContextBoundCallback<T> implements ResumeCallback<T>, StackFrame {
    private final ResumeCallback<T> delegate;
    private final ExecutionContext context;

    public ContextBoundCallback(ResumeCallback<? super T> delegate, ExecutionContext context) {
        // The unchecked cast is sound because the delegate only consumes values of T.
        this.delegate = (ResumeCallback<T>) delegate;
        this.context = context;
    }

    @Override
    public ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public StackFrame getCallerFrame() {
        // Exposes the delegate as caller frame only if it is itself a frame; else the chain ends
        // here.
        ResumeCallback callback = this.delegate;
        if (callback instanceof StackFrame) {
            return (StackFrame) callback;
        }
        return null;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // This wrapper contributes no element of its own to a trace.
        return null;
    }
}
