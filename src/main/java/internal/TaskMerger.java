package internal;

import com.google.android.gms.tasks.Task;

/**
 * Merges the results of two tasks; MergeContinuation calls it once a task completes.
 */
public interface TaskMerger {
    Object merge(Task first, Task second) throws Exception;
}
