package o;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Result;

public final class TaskDispatch {
    /**
     * Mode 4 always resumes inline, undispatched. Other modes go through the dispatcher only when
     * the delegate is a DispatchedContinuation and this mode and the task's resumeMode agree on
     * isPendingState. Anything else resumes directly in the caller.
     */
    public static final <T> void dispatch(ResumableTask<? super T> task, int mode) {
        if (DebugAssertions.enabled() && mode == -1) {
            throw new AssertionError();
        }
        Continuation<? super T> delegate = task.getDelegate();
        boolean undispatched = mode == 4;
        if (!undispatched && (delegate instanceof DispatchedContinuation) && isPendingState(mode) == isPendingState(task.resumeMode)) {
            CoroutineDispatcher dispatcher = ((DispatchedContinuation) delegate).dispatcher;
            CoroutineContext context = delegate.getContext();
            // If the dispatcher declines, the task runs on this thread's event loop rather than
            // recursing into the caller's stack.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatcher.dispatch(context, (Runnable) task);
                return;
            } else {
                runBlockingEventLoop(task);
                return;
            }
        }
        resumeWithResult(task, delegate, undispatched);
    }

    /**
     * The undispatched path casts the continuation, so it requires a DispatchedContinuation. A
     * non-null exception becomes a failure result and the success value is ignored.
     */
    public static final <T> void resumeWithResult(ResumableTask<? super T> task, Continuation<? super T> continuation, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.getException(state);
        Object result = exception != null ? ResultKt.createFailure(exception) : task.getSuccessValue(state);
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation inner = dispatched.continuation;
            Object threadState = dispatched.countOrElement;
            CoroutineContext context = inner.getContext();
            Object oldState = ThreadContexts.update(context, threadState);
            UndispatchedCoroutine completion = oldState != ThreadContexts.NO_STATE ? CompletionTracking.updateUndispatched(inner, context, oldState) : null;
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                // The thread context is restored unless completion tracking reports it must stay
                // in place.
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContexts.restore(context, oldState);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    private static final void runBlockingEventLoop(ResumableTask<?> task) {
        EventLoop eventLoop = ThreadEventLoops.current();
        // A loop already running here gets the task queued, so resumes never nest inside it.
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(task);
            return;
        }
        eventLoop.incrementUseCount(true);
        try {
            resumeWithResult(task, task.getDelegate(), true);
            // Drain everything queued, including tasks enqueued by the resume above.
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable th) {
            try {
                task.handleFatalException(th, null);
            } catch (Throwable th2) {
                // Release before rethrowing so the loop is never left acquired.
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    /**
     * Modes 1 and 2 count as pending; 2 alone is also special.
     */
    public static final boolean isPendingState(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isSpecialState(int i) {
        return i == 2;
    }
}
