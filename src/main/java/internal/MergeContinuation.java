/*
 * A Play services Tasks continuation that, when run, merges two tasks captured up front through
 * TaskMerger.merge and returns the result.
 */
package internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class MergeContinuation implements Continuation {
    public final TaskMerger merger;
    public final Task first;
    public final Task second;
    public MergeContinuation(TaskMerger merger,
                             Task first, Task second) {
        this.merger = merger;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object then(Task task) throws Exception {
        // The incoming task is ignored, so merge sees only first and second, and any exception
        // from merge propagates out of then.
        return merger.merge(first, second);
    }
}
