/*
 * A scheduler worker backed by one ScheduledExecutorService, which SchedulerPoolFactory builds
 * from the given ThreadFactory. Every entry point passes the Runnable through
 * SchedulerHooks.onSchedule, wraps it in an RxJava task object and stores the executor's Future in
 * it, so the returned handle can cancel the work. A RejectedExecutionException is sent to
 * SchedulerHooks.onError instead of being thrown. The disposed flag, set once by dispose or
 * shutdown, is the worker's only shared mutable state.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.InstantPeriodicTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.internal.schedulers.SchedulerPoolFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends TaskScheduler.Worker {

    private final ScheduledExecutorService executor;
    /**
     * Volatile so that a dispose on one thread is seen by schedule calls on other threads.
     */
    volatile boolean disposed;

    public ExecutorWorker(ThreadFactory threadFactory) {
        this.executor = SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public DisposableResource schedule(Runnable run) {
        return this.schedule(run, 0L, (TimeUnit) null);
    }

    @Override
    public DisposableResource schedule(Runnable run, long delay, TimeUnit unit) {
        // Once disposed, nothing is submitted and the shared EmptyDisposable is returned. The
        // one-argument schedule passes delay 0 with a null unit, which is safe only because a
        // delay of 0 or less takes the submit path, and that path never reads the unit.
        return this.disposed ? EmptyDisposable.INSTANCE : this.scheduleActual(run, delay, unit, (TaskContainer) null);
    }

    public DisposableResource scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(SchedulerHooks.onSchedule(run));

        try {
            // A delay of 0 or less runs the task as soon as possible via submit; a positive delay
            // uses schedule with the given unit.
            task.setFuture(delay <= 0L ? this.executor.submit(task) : this.executor.schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException ree) {
            SchedulerHooks.onError(ree);
            return EmptyDisposable.INSTANCE;
        }
    }

    public DisposableResource schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = SchedulerHooks.onSchedule(run);
        Future<?> f;
        if (period <= 0L) {
            // a non-positive period re-submits the task itself after each run
            InstantPeriodicTask periodicTask = new InstantPeriodicTask(decoratedRun, this.executor);

            try {
                f = initialDelay <= 0L ? this.executor.submit(periodicTask) : this.executor.schedule(periodicTask, initialDelay, unit);
                // The first Future is handed to the task so that disposing it can cancel the
                // pending first run.
                periodicTask.setFirst(f);
                return periodicTask;
            } catch (RejectedExecutionException ree) {
                SchedulerHooks.onError(ree);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);

            try {
                // A positive period uses the executor's fixed-rate scheduling, for example
                // initialDelay 0 and period 5 seconds runs at 0, 5, 10 and so on.
                f = this.executor.scheduleAtFixedRate(task, initialDelay, period, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ree) {
                SchedulerHooks.onError(ree);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public ScheduledRunnable scheduleActual(Runnable run, long delayTime, TimeUnit unit, TaskContainer parent) {
        Runnable decoratedRun = SchedulerHooks.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);
        // If a parent container is given and its add returns false, the task is returned without
        // ever being submitted.
        if (parent != null && !parent.add(sr)) {
            return sr;
        } else {
            Future f;
            try {
                f = delayTime <= 0L ? this.executor.submit((Callable) sr) : this.executor.schedule((Callable) sr, delayTime, unit);
                sr.setFuture(f);
            } catch (RejectedExecutionException ree) {
                // On rejection the task is taken back out of its parent container so the container
                // does not keep a task that will never run.
                if (parent != null) {
                    parent.delete(sr);
                }

                SchedulerHooks.onError(ree);
            }

            return sr;
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // shutdownNow also attempts to interrupt running tasks and drops queued ones, unlike
            // shutdown below.
            this.executor.shutdownNow();
        }

    }

    public void shutdown() {
        if (!this.disposed) {
            this.disposed = true;
            // Ordinary shutdown lets tasks already queued finish but accepts no new ones; either
            // way the worker then reports itself disposed.
            this.executor.shutdown();
        }

    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
