/*
 * An Executor that posts each task to the given Android Handler, so tasks run in order on that
 * handler's Looper thread.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        // This returns before the task runs, and nothing here waits for it.
        this.handler.post(runnable);
    }
}
