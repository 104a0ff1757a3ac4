/*
 * An RxJava 2 Scheduler that runs its work on one scheduled executor held in an AtomicReference.
 * shutdown swaps in SHUTDOWN_EXECUTOR, an executor that is already shut down, so later submissions
 * are rejected, and start replaces that sentinel with a new executor. Workers capture whichever
 * executor is current when they are created and track their tasks in a CompositeDisposable. A
 * rejected submission is reported through RxJavaPlugins.onError and returns
 * EmptyDisposable.INSTANCE.
 */
package internal;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    /**
     * Shared sentinel that means shut down; start and shutdown compare against it by identity.
     */
    static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    static final RxThreadFactory SINGLE_THREAD_FACTORY;
    final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();
    final ThreadFactory threadFactory;

    static final class ExecutorWorker extends Scheduler.Worker {
        /**
         * volatile, so a dispose on one thread stops schedule calls on other threads from adding
         * tasks.
         */
        volatile boolean disposed;
        final ScheduledExecutorService executor;
        final CompositeDisposable tasks = new CompositeDisposable();

        ExecutorWorker(ScheduledExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            // The task gets tasks as its parent so it can remove itself when it finishes, and it
            // is added before submission so a concurrent dispose also cancels it.
            ScheduledRunnable task = new ScheduledRunnable(decoratedRun, this.tasks);
            this.tasks.add(task);
            try {
                Future<?> f;
                // Zero or negative delays go to submit and run as soon as the thread is free.
                if (delay <= 0) {
                    f = this.executor.submit((Callable) task);
                } else {
                    f = this.executor.schedule((Callable) task, delay, unit);
                }
                // Linking the future lets a dispose of the task cancel its pending run.
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                // A rejected submission, for example from a worker created after shutdown that
                // holds the sentinel, disposes the whole worker before the error is reported.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            // The flag guard makes dispose idempotent, so repeated calls do not dispose tasks
            // again.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    static {
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        // A zero-core pool that is shut down at once, so any submit or schedule on it throws
        // RejectedExecutionException.
        SHUTDOWN_EXECUTOR.shutdown();
        // The rx2.single-priority system property defaults to 5 and is clamped into 1..10; for
        // example, 12 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public void start() {
        ScheduledExecutorService update = null;
        ScheduledExecutorService current;
        // If an executor is already in place, start has nothing to do. Any executor this call
        // built on an earlier pass is then shut down so that it is not left running.
        do {
            current = (ScheduledExecutorService) this.executor.get();
            if (current != SHUTDOWN_EXECUTOR) {
                if (update != null) {
                    update.shutdown();
                    return;
                }
                return;
            } else if (update == null) {
                // The replacement is built at most once per call and reused if the compare-and-set
                // has to retry after another thread's change.
                update = createExecutor(this.threadFactory);
            }
        } while (!this.executor.compareAndSet(current, update));
    }

    @Override
    public void shutdown() {
        // Installs the sentinel so that a later start creates a fresh executor.
        ScheduledExecutorService current = (ScheduledExecutorService) this.executor.get();
        if (current != SHUTDOWN_EXECUTOR) {
            // getAndSet means that when two shutdown calls race, only one receives the live
            // executor; the other gets the sentinel and skips.
            current = (ScheduledExecutorService) this.executor.getAndSet(SHUTDOWN_EXECUTOR);
            if (current != SHUTDOWN_EXECUTOR) {
                // shutdownNow drops queued tasks and interrupts the task that is running.
                current.shutdownNow();
            }
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        // The worker keeps this executor reference even if the scheduler is later shut down or
        // restarted.
        return new ExecutorWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable task = RxJavaPlugins.onSchedule(run);
        ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(task);
        try {
            Future<?> f;
            if (delay <= 0) {
                f = ((ScheduledExecutorService) this.executor.get()).submit(scheduledDirectTask);
            } else {
                f = ((ScheduledExecutorService) this.executor.get()).schedule(scheduledDirectTask, delay, unit);
            }
            scheduledDirectTask.setFuture(f);
            return scheduledDirectTask;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Future<?> f;
        Runnable task = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate rejects a non-positive period with IllegalArgumentException, so this
        // branch wraps the task in an ExecutorRunnable on the current executor instead.
        if (period <= 0) {
            ScheduledExecutorService exec = (ScheduledExecutorService) this.executor.get();
            ExecutorRunnable executorRunnable = new ExecutorRunnable(task, exec);
            try {
                if (initialDelay <= 0) {
                    f = exec.submit(executorRunnable);
                } else {
                    f = exec.schedule(executorRunnable, initialDelay, unit);
                }
                executorRunnable.setFuture(f);
                return executorRunnable;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
        ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(task);
        try {
            // A positive period runs at a fixed rate from initialDelay; for example, initialDelay
            // 0 and period 100 ms gives runs at 0, 100 and 200 ms, or later if a run overruns.
            periodicTask.setFuture(((ScheduledExecutorService) this.executor.get()).scheduleAtFixedRate(periodicTask, initialDelay, period, unit));
            return periodicTask;
        } catch (RejectedExecutionException ex2) {
            RxJavaPlugins.onError(ex2);
            return EmptyDisposable.INSTANCE;
        }
    }
}
