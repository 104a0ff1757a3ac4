package o;

import java.util.concurrent.CountDownLatch;

/**
 * Helpers for waiting on a task from a blocking caller.
 */
public final class AwaitTasks {
    private AwaitTasks() {
    }

    /**
     * Lets the thread that waits on the latch go on once the task completes; the task's result is
     * read by that thread, so nothing is returned here.
     */
    public static Object releaseLatch(CountDownLatch latch) {
        latch.countDown();
        return null;
    }
}
