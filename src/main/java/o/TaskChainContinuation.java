/*
 * Tasks-API success continuation that ignores the previous task's result and chains the next step
 * by returning TaskStarter.start().
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TaskChainContinuation implements SuccessContinuation {
    @Override
    public final Task then(Object it) throws Exception {
        return TaskStarter.start();
    }
}
