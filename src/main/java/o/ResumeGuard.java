/*
 * Marks a continuation as ended exceptionally, supplying a CancellationException naming it when no
 * cause is given, and lets one caller claim the resume.
 */
package o;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeGuard extends CompletedExceptionally {
    private static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class, "_resumed");
    private volatile int _resumed = 0;

    public ResumeGuard(Continuation<?> continuation, Throwable cause, boolean cancellation) {
        super(cause != null ? cause : new CancellationException(new StringBuilder("Continuation ").append(continuation).append(" was cancelled normally").toString()), cancellation);
    }

    /**
     * compareAndSet moves _resumed from 0 to 1, so only the first caller gets true.
     */
    public final boolean tryResume() {
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
