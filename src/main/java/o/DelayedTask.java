package o;

import java.util.concurrent.FutureTask;

/**
 * A task that runs after a delay in milliseconds (TaskScheduler posts it); once cancelled it no
 * longer runs.
 */
public class DelayedTask extends FutureTask<Void> {
    public final long delay;

    public DelayedTask(Runnable runnable, long delay) {
        super(runnable, null);
        this.delay = delay;
    }
}
