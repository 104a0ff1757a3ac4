package com.instabug.library.util.threading;

import java.util.concurrent.Executors;

/**
 * The SDK's shared executors.
 */
public final class PoolProvider {
    private static volatile PoolProvider instance;
    private final OrderedExecutorService orderedExecutor =
            new OrderedExecutorService(Executors.newCachedThreadPool());

    private PoolProvider() {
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

    /**
     * A new executor that runs its tasks one at a time, in order, on a thread of that name.
     */
    public static java.util.concurrent.Executor getSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }
}
