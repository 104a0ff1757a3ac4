/*
 * Posts action messages to the default EventBus and provides a base for RxJava schedulers.
 * Subclasses supply workers through createWorker. Direct and periodic scheduling wrap the
 * plugin-decorated runnable in a task that owns a fresh worker. Periodic work re-schedules itself
 * after each run through PeriodicTask, which computes each tick from a fixed start time plus a run
 * count, so lateness does not pile up. Disposing the returned handle disposes that worker, which
 * ends further runs.
 */
package o;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an action message with its context to the message bus, and schedules work on workers.
 */
public abstract class Dispatcher {

    /**
     * Any subscriber of ActionMessage on the default bus receives the context, action and data
     * together; this method does not wait for them.
     */
    public static void dispatch(Context context, String action, String data) {
        EventBus.getDefault().post(new ActionMessage(context, action, data));
    }

    /**
     * Read once at class load from the system property rx2.scheduler.drift-tolerance, in minutes
     * with a default of 15, and kept in nanoseconds. PeriodicTask treats a clock move larger than
     * this as a jump rather than as lateness.
     */
    static final long CLOCK_DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    /**
     * Ties one periodic runnable to the worker that runs it, so that disposing the handle, or a
     * failure in the runnable, shuts that worker down and stops later periods.
     */
    static final class ScheduledRunnable implements Disposable, Runnable {
        volatile boolean disposed;
        final Runnable decoratedRun;
        final Worker worker;

        ScheduledRunnable(Runnable runnable, Worker worker2) {
            this.decoratedRun = runnable;
            this.worker = worker2;
        }

        @Override
        public void run() {
            // Once disposed, a run already queued on the worker does nothing.
            if (!this.disposed) {
                try {
                    this.decoratedRun.run();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once. Other failures first dispose the worker,
                    // so no further period is scheduled, and then propagate, wrapped if they are
                    // checked.
                    Exceptions.throwIfFatal(th);
                    this.worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(th);
                }
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    /**
     * Handle for a one-off task on its own worker; the worker is released after the run, whether
     * the run completes or throws.
     */
    static final class DirectTask implements Disposable, Runnable {
        Thread runner;
        final Runnable decoratedRun;
        final Worker worker;

        DirectTask(Runnable runnable, Worker worker2) {
            this.decoratedRun = runnable;
            this.worker = worker2;
        }

        @Override
        public void run() {
            // Recording the running thread lets dispose tell a self-disposal at the end of the run
            // apart from a disposal by another thread.
            this.runner = Thread.currentThread();
            try {
                this.decoratedRun.run();
            } finally {
                dispose();
                // runner is cleared only after dispose, so dispose still sees the current thread.
                this.runner = null;
            }
        }

        @Override
        public void dispose() {
            // When dispose runs on the task's own thread and the worker is a ShutdownWorker,
            // shutdown() replaces dispose(); every other case disposes the worker.
            if (this.runner == Thread.currentThread()) {
                Worker worker2 = this.worker;
                if (worker2 instanceof ShutdownWorker) {
                    ((ShutdownWorker) worker2).shutdown();
                    return;
                }
            }
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }
    }

    public abstract Worker createWorker();

    public void start() {
    }

    /**
     * Wall-clock time with millisecond precision; asking for nanoseconds gives milliseconds times
     * one million.
     */
    public long now(TimeUnit timeUnit) {
        return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        // Each call creates a new worker owned by the returned task.
        Worker createWorker = createWorker();
        DirectTask directTask = new DirectTask(RxJavaPlugins.onSchedule(runnable), createWorker);
        createWorker.schedule(directTask, j, timeUnit);
        return directTask;
    }

    public Disposable schedulePeriodically(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(RxJavaPlugins.onSchedule(runnable), createWorker);
        Disposable schedulePeriodically = createWorker.schedulePeriodically(scheduledRunnable, j, j2, timeUnit);
        // EmptyDisposable means the worker refused the work, so it is passed back unchanged;
        // otherwise the caller gets the wrapper, whose dispose also disposes the worker.
        return schedulePeriodically == EmptyDisposable.INSTANCE ? schedulePeriodically : scheduledRunnable;
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit);

        public Disposable schedule(Runnable runnable) {
            return schedule(runnable, 0, TimeUnit.NANOSECONDS);
        }

        public long now(TimeUnit timeUnit) {
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedulePeriodically(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
            SequentialDisposable sequentialDisposable = new SequentialDisposable();
            // sd holds the disposable of the first scheduled run, and sd2 starts out holding sd.
            // Each later run replaces sd2's content with its next run, so disposing sd2 cancels
            // whichever run is pending.
            SequentialDisposable sequentialDisposable2 = new SequentialDisposable(sequentialDisposable);
            Runnable decoratedRun = RxJavaPlugins.onSchedule(runnable);
            long nanos = timeUnit.toNanos(j2);
            long now = now(TimeUnit.NANOSECONDS);
            // The first tick is now plus the initial delay. With now 0, delay 1 s and period 1 s,
            // ticks fall at 1 s, 2 s, 3 s and so on.
            Disposable schedule = schedule(new PeriodicTask(now + timeUnit.toNanos(j), decoratedRun, now, sequentialDisposable2, nanos), j, timeUnit);
            if (schedule == EmptyDisposable.INSTANCE) {
                return schedule;
            }
            sequentialDisposable.replace(schedule);
            return sequentialDisposable2;
        }

        /**
         * Tick n falls at startTime + n times the period. lastNanoTime is the clock reading at the
         * previous run and is used to detect jumps.
         */
        final class PeriodicTask implements Runnable {
            long count;
            final Runnable decoratedRun;
            final SequentialDisposable sd;
            final long periodNanos;
            long lastNanoTime;
            long startTime;

            PeriodicTask(long j, Runnable runnable, long j2, SequentialDisposable sequentialDisposable, long j3) {
                this.decoratedRun = runnable;
                this.sd = sequentialDisposable;
                this.periodNanos = j3;
                this.lastNanoTime = j2;
                this.startTime = j;
            }

            @Override
            public void run() {
                this.decoratedRun.run();
                // Re-scheduling stops once the sequential handle is disposed, including a disposal
                // made during this run.
                if (!this.sd.isDisposed()) {
                    long now = Worker.this.now(TimeUnit.NANOSECONDS);
                    long j = Dispatcher.CLOCK_DRIFT_TOLERANCE_NANOS;
                    long j2 = this.lastNanoTime;
                    long nextTick;
                    // A jump is a clock that moved backwards by more than the tolerance, or
                    // forwards by more than one period plus the tolerance since the last run.
                    if (now + j < j2 || now >= j2 + this.periodNanos + Dispatcher.CLOCK_DRIFT_TOLERANCE_NANOS) {
                        // The clock jumped beyond the tolerance: restart the schedule from now.
                        long j3 = this.periodNanos;
                        long j4 = now + j3;
                        long j5 = this.count + 1;
                        this.count = j5;
                        // startTime is moved so that startTime + count × period equals the new
                        // tick, and later ticks continue from there. Example: period 1 s, count 2,
                        // clock 30 min ahead: the next tick is now + 1 s, count becomes 3, and
                        // startTime becomes now − 2 s.
                        this.startTime = j4 - (j3 * j5);
                        nextTick = j4;
                    } else {
                        // Lateness is absorbed here. With startTime 1 s, period 1 s and count 1, a
                        // run ending at 2.01 s schedules tick 3 s, a delay of 0.99 s.
                        nextTick = this.startTime + (this.count + 1) * this.periodNanos;
                        this.count++;
                    }
                    this.lastNanoTime = now;
                    this.sd.replace(Worker.this.schedule(this, nextTick - now, TimeUnit.NANOSECONDS));
                }
            }
        }
    }
}
