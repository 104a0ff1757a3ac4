/*
 * RxJava 3 scheduler that runs its work on one scheduled executor held in an AtomicReference. The
 * constructor creates the executor. shutdown replaces it with a shared placeholder that is already
 * shut down, and start installs a fresh one. Direct scheduling reads whichever executor the
 * reference holds at call time, while each worker keeps the executor it was created with and
 * tracks its tasks in a CompositeDisposable. Rejections from an executor go to
 * RxJavaPlugins.onError and yield an empty disposable.
 */
package app;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.InstantPeriodicTask;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectTask;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleThreadScheduler extends Scheduler {
    /**
     * Sentinel meaning shut down; the static block shuts it down, so anything submitted to it is
     * rejected.
     */
    static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    static final RxThreadFactory SINGLE_THREAD_FACTORY;
    final AtomicReference<ScheduledExecutorService> executor;
    final ThreadFactory threadFactory;

    static {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR = newScheduledThreadPool;
        newScheduledThreadPool.shutdown();
        // Thread priority comes from rx3.single-priority, default 5, clamped to 1..10: 0 gives 1
        // and 15 gives 10.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx3.single-priority", 5).intValue()));
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", max, true);
    }

    public SingleThreadScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<>();
        this.threadFactory = threadFactory;
        // The first executor is installed here, so the scheduler accepts work without a call to
        // start.
        this.executor.lazySet(createExecutor(threadFactory));
    }

    public SingleThreadScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    // Swaps the shut-down placeholder for a fresh executor; a lost race shuts the spare one down.
    @Override
    public void start() {
        ScheduledExecutorService current;
        ScheduledExecutorService next = null;
        do {
            current = this.executor.get();
            // Any executor other than the placeholder means one is already running. In that case
            // the spare built in an earlier pass, if any, is shut down and the method returns.
            if (current != SHUTDOWN_EXECUTOR) {
                if (next != null) {
                    next.shutdown();
                    return;
                }
                return;
            } else if (next == null) {
                // Built once and reused across retries of the compareAndSet loop.
                next = createExecutor(this.threadFactory);
            }
        } while (!this.executor.compareAndSet(current, next));
    }

    @Override
    public void shutdown() {
        // getAndSet swaps atomically, so of two concurrent shutdown calls only one receives the
        // live executor and shuts it down.
        ScheduledExecutorService current = this.executor.getAndSet(SHUTDOWN_EXECUTOR);
        if (current != SHUTDOWN_EXECUTOR && current != null) {
            current.shutdownNow();
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        // The worker keeps this executor even after shutdown or a later start, so its submissions
        // then go to the old, shut-down executor and are rejected.
        return new Worker2(this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        ScheduledDirectTask scheduledDirectTask = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            // A delay of zero or less submits the task for immediate execution; otherwise schedule
            // runs it after the delay. The future is stored in the task so that disposing the task
            // can cancel it.
            scheduledDirectTask.setFuture(delay <= 0 ? this.executor.get().submit(scheduledDirectTask) : this.executor.get().schedule(scheduledDirectTask, delay, timeUnit));
            return scheduledDirectTask;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError((Throwable) e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        Future<?> future;
        Runnable decorated = RxJavaPlugins.onSchedule(runnable);
        // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less. That
        // case is handled by InstantPeriodicTask, which is given the executor.
        if (period <= 0) {
            ScheduledExecutorService scheduledExecutorService = this.executor.get();
            InstantPeriodicTask periodicTask = new InstantPeriodicTask(decorated, scheduledExecutorService);
            try {
                // The same delay rule applies to the first run; setFirst records that run's future
                // in the task.
                if (initialDelay <= 0) {
                    future = scheduledExecutorService.submit(periodicTask);
                } else {
                    future = scheduledExecutorService.schedule(periodicTask, initialDelay, timeUnit);
                }
                periodicTask.setFirst(future);
                return periodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError((Throwable) e);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask scheduledDirectPeriodicTask = new ScheduledDirectPeriodicTask(decorated);
            try {
                // At a fixed rate with initialDelay 0 and period 100 ms, runs start at 0, 100 and
                // 200 ms; on the single thread, runs never overlap.
                scheduledDirectPeriodicTask.setFuture(this.executor.get().scheduleAtFixedRate(scheduledDirectPeriodicTask, initialDelay, period, timeUnit));
                return scheduledDirectPeriodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError((Throwable) e);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    static final class Worker2 extends Scheduler.Worker {
        volatile boolean disposed;
        final ScheduledExecutorService executor;
        final CompositeDisposable tasks = new CompositeDisposable();

        Worker2(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            Future<?> future;
            // A disposed worker accepts no new work and returns an empty disposable without
            // touching the executor.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decorated = RxJavaPlugins.onSchedule(runnable);
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(decorated, this.tasks);
            // Added to tasks before submission, so disposing the worker also reaches a task whose
            // submission is still in progress.
            this.tasks.add(scheduledRunnable);
            try {
                if (delay <= 0) {
                    // The cast selects the Callable overloads of submit and schedule.
                    future = this.executor.submit((Callable<?>) scheduledRunnable);
                } else {
                    future = this.executor.schedule((Callable<?>) scheduledRunnable, delay, timeUnit);
                }
                scheduledRunnable.setFuture(future);
                return scheduledRunnable;
            } catch (RejectedExecutionException e) {
                // A rejection disposes the whole worker, cancelling its other pending tasks,
                // before the error is reported.
                dispose();
                RxJavaPlugins.onError((Throwable) e);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override
        public void dispose() {
            if (!this.disposed) {
                // The flag is set before the tasks are disposed, so a later schedule call returns
                // at once instead of adding to a disposed container.
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
