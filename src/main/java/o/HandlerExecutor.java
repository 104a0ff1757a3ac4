package o;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        onRelease.valueOf(handler, "handler");
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        onRelease.valueOf(runnable, "command");
        // Commands are queued on the handler's looper and run there later, never on the calling
        // thread.
        this.handler.post(runnable);
    }
}
