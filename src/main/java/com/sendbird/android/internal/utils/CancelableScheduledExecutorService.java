/*
 * Wraps a ScheduledExecutorService so that futures from scheduled callables are recorded in the
 * futures collection inherited from CancelableExecutorService. The same executor is handed to the
 * superclass and also kept in a field here. All other ExecutorService and ScheduledExecutorService
 * methods forward directly to that field and record nothing. The companion builds an instance over
 * a single-thread scheduled executor whose threads are named from a given prefix.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancelableScheduledExecutorService extends CancelableExecutorService implements ScheduledExecutorService {
    /**
     * Kotlin-style companion holding the static factory; the marker constructor only lets
     * generated code reach the private constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The same executor passed to the superclass; the forwarding methods below use this reference
     * rather than getExecutorService().
     */
    private final ScheduledExecutorService scheduledExecutorService;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the underlying executor through NamedExecutors, so every task of the returned
         * instance runs on one named thread, in submission order for equal delays.
         */
        public final CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
            Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
            return new CancelableScheduledExecutorService(NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor(threadNamePrefix));
        }

        private Companion() {
        }
    }

    public CancelableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        // The superclass stores this executor; schedule(Callable) later reads it back through
        // getExecutorService() and checks its type before use.
        super(scheduledExecutorService);
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
        this.scheduledExecutorService = scheduledExecutorService;
    }

    /**
     * Locks the shared futures collection itself, so any other code touching the list must
     * synchronize on the same object to avoid concurrent modification. Returns the argument
     * unchanged so calls can be chained.
     */
    private final <T> ScheduledFuture<T> addFuture(ScheduledFuture<T> scheduledFuture) {
        synchronized (getFutures()) {
            getFutures().add(scheduledFuture);
        }
        return scheduledFuture;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        this.scheduledExecutorService.execute(runnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return (T) this.scheduledExecutorService.invokeAny(collection);
    }

    @Override
    public boolean isShutdown() {
        return this.scheduledExecutorService.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.scheduledExecutorService.isTerminated();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return this.scheduledExecutorService.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.scheduledExecutorService.submit(runnable, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return this.scheduledExecutorService.submit(callable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return (T) this.scheduledExecutorService.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Runnable scheduling is forwarded untouched; only the Callable overload further down
        // registers its future.
        return this.scheduledExecutorService.schedule(runnable, delay, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return this.scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return this.scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override
    public void shutdown() {
        // Shutdown goes straight to the executor and does not clear the tracked futures.
        this.scheduledExecutorService.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.scheduledExecutorService.shutdownNow();
    }

    // Only callables scheduled here are tracked so they can be cancelled later.
    @Override
    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        // Logged at dev level before the type check, so a call that returns null is still logged.
        Logger.dev("submit callable: " + callable, new Object[0]);
        // If the executor held by the superclass is not a ScheduledExecutorService, the caller
        // gets null and no task is scheduled.
        if (!(getExecutorService() instanceof ScheduledExecutorService)) {
            return null;
        }
        ScheduledFuture<T> future = ((ScheduledExecutorService) getExecutorService()).schedule(callable, delay, timeUnit);
        Intrinsics.checkNotNullExpressionValue(future, "executorService.schedule(callable, delay, unit)");
        // Registers the future before returning it, so the caller and the tracked list hold the
        // same future object.
        return addFuture(future);
    }
}
