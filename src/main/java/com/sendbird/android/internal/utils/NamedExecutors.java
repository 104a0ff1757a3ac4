/*
 * Builds JDK executors whose threads carry a caller-chosen name prefix, by handing each Executors
 * factory method a fresh NamedThreadFactory. Every call creates its own factory, so numbering
 * restarts at 0 for each executor. Two executors made with the prefix "worker" therefore both name
 * their first thread "worker-0". The shared INSTANCE holds no state: each method null-checks the
 * prefix, builds the executor and returns it, and shutdown is left to the caller.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    /**
     * Tasks, delayed or periodic, run one at a time on a single named thread.
     */
    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(scheduledExecutorService, "newSingleThreadScheduled\u2026actory(threadNamePrefix))");
        return scheduledExecutorService;
    }

    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");

        ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        return executorService;
    }
    
    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        // Delegates wholly to CancelableExecutorService's own factory and passes the prefix
        // through unchanged.
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * Threads are created on demand and reused when idle, and the pool sets no upper bound on how
     * many exist at once.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");

        ExecutorService executorService = Executors.newCachedThreadPool(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService, "newCachedThreadPool(Name\u2026actory(threadNamePrefix))");
        return executorService;
    }

    /**
     * Executors.newFixedThreadPool throws IllegalArgumentException when nThreads is zero or
     * negative, so callers must pass a positive count.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");

        ExecutorService executorService = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(nThre\u2026actory(threadNamePrefix))");
        return executorService;
    }
}
