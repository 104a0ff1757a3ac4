package common;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements ResumeCallback<Object> {
    public static final EmptyContinuation INSTANCE;
    private static final ExecutionContext context;

    /**
     * Whatever result is passed in, success or failure, is discarded.
     */
    public void resumeWith(Object result) {
    }

    static {
        EmptyContinuation emptyContinuation = new EmptyContinuation();
        INSTANCE = emptyContinuation;
        // There is one shared instance, and it always reports the empty coroutine context.
        context = (ExecutionContext) EmptyCoroutineContext.INSTANCE;
    }

    private EmptyContinuation() {
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }
}
