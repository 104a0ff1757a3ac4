package o;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A piece of work against a bound remote service, run on the connection's handler; a failure it
 * throws fails its task.
 */
public abstract class RemoteTask implements Runnable {
    private final TaskCompletionSource taskSource;

    protected RemoteTask(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (taskSource != null) taskSource.trySetException(e);
        }
    }

    protected abstract void execute();

    /** Fails the task, as when the service can't be reached. */
    final void fail(Exception error) {
        if (taskSource != null) taskSource.trySetException(error);
    }
}
