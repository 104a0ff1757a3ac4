package o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Starts the job set with {@link #setJob} as a new task on a background thread. */
public final class TaskStarter {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile Callable<?> job = () -> null;

    private TaskStarter() {
    }

    public static void setJob(Callable<?> newJob) {
        job = newJob;
    }

    public static Task start() {
        return Tasks.call(EXECUTOR, job);
    }
}
