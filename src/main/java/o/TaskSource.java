package o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds the one task that later steps chain on; it completes when {@link #complete} is called. */
public final class TaskSource {
    private static final TaskCompletionSource<Object> SOURCE = new TaskCompletionSource<>();

    private TaskSource() {
    }

    public static void complete(Object result) {
        SOURCE.trySetResult(result);
    }

    public static Task access$6300() {
        return SOURCE.getTask();
    }
}
