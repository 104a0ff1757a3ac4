package app;

import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import o.ObservableField;
import o.ObservableLong;

public final class Scopes {
    public static final WorkScope newScope() {
        // A supervisor job plus the main dispatcher.
        return new ContextBackedScope(SupervisorJobs.create(null, 1).plus(Dispatchers.getMain()));
    }

    public static final boolean isActive(WorkScope workScope) {
        // A scope without a job is reported as active.
        WorkJob workJob = (WorkJob) workScope.getCoroutineContext().get(WorkJob.KEY);
        if (workJob != null) {
            return workJob.isActive();
        }
        return true;
    }

    public static final <R> Object executeIn(Function2<? super WorkScope, ? super ResumeCallback<? super R>, ? extends Object> checkedTextViewCompat, ResumeCallback<? super R> resumeCallback) {
        ObservableField observableField = new ObservableField(resumeCallback.getContext(), resumeCallback);
        Object result = ObservableLong.valueOf(observableField, observableField, checkedTextViewCompat);
        // Only a suspended result is probed; a direct result is returned unchanged.
        if (result == SuspendState.suspendedMarker()) {
            SuspendProbes.probeSuspended(resumeCallback);
        }
        return result;
    }

    public static final WorkScope scopeOf(CoroutineContext context) {
        // A job is added when missing, so the returned scope can always be cancelled.
        if (context.get(WorkJob.KEY) == null) {
            context = context.plus(WorkJobs.create(null, 1));
        }
        return new ContextBackedScope(context);
    }

    public static void cancel$default(WorkScope workScope, CancellationException cancellationException, int mask) {
        // Bit 1 of the mask means no exception was supplied, so null is passed on.
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        cancel(workScope, cancellationException);
    }

    public static final void cancel(WorkScope workScope, CancellationException cancellationException) {
        WorkJob workJob = (WorkJob) workScope.getCoroutineContext().get(WorkJob.KEY);
        if (workJob != null) {
            workJob.cancel(cancellationException);
            return;
        }
        // Scopes without a job cannot be cancelled and throw instead.
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + workScope).toString());
    }
}
