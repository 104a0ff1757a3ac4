package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the widgets' loads off the main thread, one at a time in order. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
