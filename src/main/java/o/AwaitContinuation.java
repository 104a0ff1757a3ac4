/*
 * Task continuation that ignores the finished task, passes its shared latch to
 * AwaitTasks.releaseLatch and returns whatever that call returns.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class AwaitContinuation implements Continuation {
    public final CountDownLatch latch;

    public AwaitContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return AwaitTasks.releaseLatch(this.latch);
    }
}
