/*
 * A failure callback that, when invoked, resumes its stored continuation with a wrapped failure.
 */
package o;

import kotlin.Unit;

public final class ResumeOnFailure extends FailureCallback {
    public final Resumable<?> continuation;

    @Override
    public Object invoke(Object obj) {
        onFailure((Throwable) obj);
        return Unit.INSTANCE;
    }

    public ResumeOnFailure(Resumable<?> resumable) {
        this.continuation = resumable;
    }

    @Override
    public void onFailure(Throwable cause) {
        Resumable<?> resumable = this.continuation;
        // The value resumed with comes from getFailure(), not from cause, and the continuation
        // wraps it itself.
        resumable.resume(resumable.wrap(getFailure()));
    }
}
