/*
 * Static helpers for creating, checking and cancelling coroutine scopes. A scope can be cancelled
 * only through a Job in its context: newScope and scopeOf ensure one, isActive treats a missing
 * Job as active, and cancel throws when none exists. executeIn runs a block in a child scope that
 * inherits the caller's context.
 */
package app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class Scopes {
    public static final CoroutineScope newScope() {
        // A SupervisorJob keeps one failed child from cancelling its siblings; work is dispatched
        // on the main dispatcher.
        return new ContextScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    public static final boolean isActive(CoroutineScope workScope) {
        Job workJob = (Job) workScope.getCoroutineContext().get(Job.Key);
        if (workJob != null) {
            return workJob.isActive();
        }
        return true;
    }

    public static final <R> Object executeIn(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> checkedTextViewCompat, Continuation<? super R> resumeCallback) {
        ScopeCoroutine observableField = new ScopeCoroutine(resumeCallback.getContext(), resumeCallback);
        // Starts the block immediately on the current thread; the result is either its value or
        // the COROUTINE_SUSPENDED marker, which tells the caller to wait for resumeCallback.
        Object result = UndispatchedKt.startUndispatchedOrReturn(observableField, observableField, checkedTextViewCompat);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(resumeCallback);
        }
        return result;
    }

    public static final CoroutineScope scopeOf(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            // Adds a fresh Job so the returned scope can later be cancelled.
            context = context.plus(JobKt.Job(null));
        }
        return new ContextScope(context);
    }

    public static void cancel$default(CoroutineScope workScope, CancellationException cancellationException, int mask) {
        // Bit 1 of mask means the caller omitted the exception argument, so null is passed on.
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        cancel(workScope, cancellationException);
    }

    public static final void cancel(CoroutineScope workScope, CancellationException cancellationException) {
        Job workJob = (Job) workScope.getCoroutineContext().get(Job.Key);
        if (workJob != null) {
            workJob.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + workScope).toString());
    }
}
