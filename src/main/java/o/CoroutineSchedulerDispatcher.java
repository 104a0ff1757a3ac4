/*
 * Coroutine dispatcher that sends every task to one CoroutineScheduler, built from the pool sizes,
 * keep-alive time and name given at construction. dispatch, dispatchYield and enqueue all submit
 * to that scheduler, and close shuts it down. The scheduler is created in the constructor after
 * the fields are assigned, because createScheduler reads them.
 */
package o;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public class CoroutineSchedulerDispatcher extends ExecutorBackedDispatcher {
    private final int corePoolSize;
    private final long idleWorkerKeepAliveNs;
    private final int maxPoolSize;
    private CoroutineScheduler scheduler;
    private final String schedulerName;

    public CoroutineSchedulerDispatcher(int i, int i2, long j, String str) {
        this.corePoolSize = i;
        this.maxPoolSize = i2;
        this.idleWorkerKeepAliveNs = j;
        this.schedulerName = str;
        this.scheduler = createScheduler();
    }

    // Bits of the mask select the defaults for the corresponding arguments.
    public CoroutineSchedulerDispatcher(int i, int i2, long j, String str, int i3) {
        // Example: a mask of 15 sets all four bits, so the no-argument constructor gets TasksKt's
        // core and max pool sizes, its keep-alive time and the name CoroutineScheduler.
        this((i3 & 1) != 0 ? TasksKt.CORE_POOL_SIZE : i, (i3 & 2) != 0 ? TasksKt.MAX_POOL_SIZE : i2, (i3 & 4) != 0 ? TasksKt.IDLE_WORKER_KEEP_ALIVE_NS : j, (i3 & 8) != 0 ? "CoroutineScheduler" : str);
    }

    public CoroutineSchedulerDispatcher() {
        this(0, 0, 0L, null, 15);
    }

    private final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    @Override
    public void dispatch(ExecutionContext executionContext, Runnable runnable) {
        CoroutineScheduler.invoke(this.scheduler, runnable, null, false, 6);
    }

    @Override
    public void dispatchYield(ExecutionContext executionContext, Runnable runnable) {
        // This differs from dispatch only in passing true for the boolean flag to the scheduler.
        CoroutineScheduler.invoke(this.scheduler, runnable, null, true, 2);
    }

    public final void enqueue(Runnable runnable, SchedulerTaskContext taskContext, boolean z) {
        this.scheduler.Instrument(runnable, taskContext, z);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }
}
