/*
 * Resumes a suspended coroutine task in one of three ways: through its CoroutineDispatcher, on the
 * current thread's event loop, or by resuming the continuation directly. dispatch chooses the
 * route from the requested mode and the task's own resumeMode. resumeWithResult turns the task's
 * stored state into a Result and resumes, optionally setting the coroutine's thread context around
 * the call. runBlockingEventLoop wraps that in the thread-local event loop's use count.
 */
package o;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Result;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.DispatchedTask;

public final class TaskDispatch {
    /**
     * Mode 4 always resumes inline, undispatched. Other modes go through the dispatcher only when
     * the delegate is a DispatchedContinuation and this mode and the task's resumeMode agree on
     * isPendingState. Anything else resumes directly in the caller.
     */
    public static final <T> void dispatch(DispatchedTask<? super T> task, int mode) {
        // -1 is rejected only when kotlinx assertions are enabled. Otherwise it is handled like
        // any other mode except 4.
        if (DebugKt.getASSERTIONS_ENABLED() && mode == -1) {
            throw new AssertionError();
        }
        Continuation<? super T> delegate = task.getDelegate$kotlinx_coroutines_core();
        boolean undispatched = mode == 4;
        // For example, mode 1 with a task whose resumeMode is 2 goes to the dispatcher, since both
        // are pending states. Mode 0 with resumeMode 1 does not match, so the task resumes
        // directly.
        if (!undispatched && (delegate instanceof DispatchedContinuation) && isPendingState(mode) == isPendingState(task.resumeMode)) {
            CoroutineDispatcher dispatcher = ((DispatchedContinuation) delegate).dispatcher;
            CoroutineContext context = delegate.getContext();
            // When the dispatcher declines, the task runs now on this thread's event loop instead
            // of being queued elsewhere.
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
    public static final <T> void resumeWithResult(DispatchedTask<? super T> task, Continuation<? super T> continuation, boolean undispatched) {
        // takeState is called once per resume, and its state is then split into the exception and
        // success paths.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result = exception != null ? ResultKt.createFailure(exception) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation inner = dispatched.continuation;
            Object threadState = dispatched.countOrElement;
            CoroutineContext context = inner.getContext();
            // Thread context elements for the inner continuation's context are installed before
            // resuming and undone in the finally block, so they are restored even when resumeWith
            // throws.
            Object oldState = ThreadContextKt.updateThreadContext(context, threadState);
            // Only looked up when updateThreadContext actually changed something. A non-null
            // completion decides, via clearThreadContext, whether this frame restores the context.
            UndispatchedCoroutine completion = oldState != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(inner, context, oldState) : null;
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldState);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    private static final void runBlockingEventLoop(DispatchedTask<?> task) {
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        // If an unconfined loop is already running on this thread, the task is queued on it
        // instead of nesting another loop.
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(task);
            return;
        }
        // The use count is raised before running and lowered on every exit path, including when
        // handleFatalException itself throws.
        eventLoop.incrementUseCount(true);
        try {
            resumeWithResult((DispatchedTask) task, task.getDelegate$kotlinx_coroutines_core(), true);
            // Drains the unconfined events queued during the resume until none remain.
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable th) {
            try {
                task.handleFatalException$kotlinx_coroutines_core(th, null);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    /**
     * True for modes 1 and 2; isSpecialState is true for mode 2 alone.
     */
    public static final boolean isPendingState(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isSpecialState(int i) {
        return i == 2;
    }
}
