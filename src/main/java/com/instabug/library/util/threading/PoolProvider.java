package com.instabug.library.util.threading;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared executors.
 */
public final class PoolProvider {
    private static volatile PoolProvider instance;
    private final OrderedExecutorService orderedExecutor =
            new OrderedExecutorService(Executors.newCachedThreadPool());

    private static final Map<String, ExecutorService> networkingExecutors = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor ioExecutor = newIOExecutor();
    private final java.util.concurrent.ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "IBG-delayed-tasks");
                thread.setDaemon(true);
                return thread;
            });

    private PoolProvider() {
    }

    private static ThreadPoolExecutor newIOExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, "IBG-io-executor"));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static PoolProvider getInstance() {
        if (instance == null) {
            synchronized (PoolProvider.class) {
                if (instance == null) {
                    instance = new PoolProvider();
                }
            }
        }
        return instance;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    /** The SDK's one scheduler of delayed tasks. */
    public java.util.concurrent.ScheduledExecutorService getScheduledExecutor() {
        return scheduler;
    }

    /**
     * A new executor that runs its tasks one at a time, in order, on a thread of that name.
     */
    public static java.util.concurrent.Executor getSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }

    /**
     * The one executor of the named networking queue: its requests run one at a time, in order.
     */
    public static ExecutorService getNetworkingSingleThreadExecutorService(String name) {
        return networkingExecutors.computeIfAbsent(name, key ->
                Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "IBG-network-" + key)));
    }

    /** The pool of the SDK's disk and database work. */
    public ThreadPoolExecutor getIOExecutor() {
        return ioExecutor;
    }

    public static void postIOTask(Runnable task) {
        getInstance().ioExecutor.execute(task);
    }

    /** Runs the task on the main thread, after what is already posted there. */
    public static void postMainThreadTask(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    /** Runs the task on the IO pool once the delay (milliseconds) has passed. */
    public static void postDelayedTask(Runnable task, long delayMillis) {
        getInstance().scheduler.schedule(() -> postIOTask(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the task on the ordered queue of the key, after the tasks posted there before it. */
    public static void postOrderedIOTask(String key, Runnable task) {
        getInstance().orderedExecutor.execute(key, task);
    }
}
