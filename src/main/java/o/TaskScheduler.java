package o;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed tasks on the main thread after their delay. */
public final class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void schedule(DelayedTask task) {
        HANDLER.postDelayed(task, Math.max(0, task.delay));
    }
}
