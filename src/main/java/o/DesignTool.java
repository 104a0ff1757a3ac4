/*
 * Wraps an executor so submitted tasks run one at a time: the parent gets a concurrency limit of 1
 * and an unbounded FIFO queue for tasks that must wait.
 */
package o;

import com.facebook.common.executors.ConstrainedExecutorService;
import com.facebook.common.executors.SerialExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class DesignTool extends ConstrainedExecutorService implements SerialExecutorService {
    public DesignTool(Executor executor) {
        super("SerialExecutor", 1, executor, new LinkedBlockingQueue<>());
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (this) {
            super.execute(runnable);
        }
    }
}
