/*
 * Keeps tasks that share a string key in submission order, one at a time, on top of a wrapped
 * pool. The queues map also records which keys have a runner. A key is present only while a
 * runInOrder loop for it is on the pool, and its deque holds the tasks waiting behind the running
 * one. Only the keyed execute and submit keep this order; the plain execute and the lifecycle
 * calls go straight to the pool.
 */
package com.instabug.library.util.threading;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a shared pool while keeping the tasks given under one key in order, one at a
 * time; tasks of different keys may run side by side.
 */
public class OrderedExecutorService extends AbstractExecutorService {
    private final ExecutorService pool;
    /**
     * Guarded by locking on the map itself in both execute and runInOrder; a plain HashMap is read
     * and written only inside those blocks.
     */
    private final Map<String, Queue<Runnable>> queues = new HashMap<>();

    public OrderedExecutorService(ExecutorService pool) {
        this.pool = pool;
    }

    /**
     * Example: key "a" idle, so an empty deque is put and t1 goes to the pool; t2 for "a" arriving
     * while t1 runs is only queued. The pool call stays outside the lock.
     */
    public void execute(String key, Runnable task) {
        synchronized (queues) {
            Queue<Runnable> queue = queues.get(key);
            if (queue != null) {
                queue.add(task);
                return;
            }
            queues.put(key, new ArrayDeque<>());
        }
        pool.execute(() -> runInOrder(key, task));
    }

    public <T> Future<T> submit(String key, Callable<T> task) {
        // FutureTask.run catches the callable's exception and keeps it for get(), which throws
        // ExecutionException, so the loop below never sees it.
        FutureTask<T> future = new FutureTask<>(task);
        execute(key, future);
        return future;
    }

    private void runInOrder(String key, Runnable first) {
        Runnable next = first;
        while (next != null) {
            try {
                next.run();
            } catch (Throwable ignored) {
                // One failing task must not stop the ones queued after it.
            }
            synchronized (queues) {
                // Polling and removing under the same lock as execute means a task added at this
                // moment is either polled here or, after removal, starts a fresh runner.
                next = queues.get(key).poll();
                if (next == null) {
                    queues.remove(key);
                }
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    @Override
    public void shutdown() {
        pool.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return pool.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return pool.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return pool.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return pool.awaitTermination(timeout, unit);
    }
}
