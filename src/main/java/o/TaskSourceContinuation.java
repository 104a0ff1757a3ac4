/*
 * SuccessContinuation that ignores the previous task's result and continues the chain with the
 * Task returned by TaskSource.access$6300.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TaskSourceContinuation implements SuccessContinuation {
    @Override
    public final Task then(Object obj) throws Exception {
        return TaskSource.access$6300();
    }
}
