/*
 * Creates single-thread scheduled executors and, when purging is enabled, records them in a shared
 * map that a background task walks at a fixed period. The static initializer reads the
 * rx2.purge-enabled and rx2.purge-period-seconds system properties, then calls start. start
 * creates the background purge executor at most once. Each run of the purge task removes cancelled
 * tasks from the queues of live executors and forgets executors that have shut down.
 */
package app;

import io.reactivex.functions.Function;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PurgingExecutorFactory {
    public static final boolean PURGE_ENABLED;
    public static final int PURGE_PERIOD_SECONDS;
    static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    /**
     * Used as a concurrent set: each executor is stored as its own value, and only the key set is
     * read.
     */
    static final Map<ScheduledThreadPoolExecutor, Object> scheduledExecutors = new ConcurrentHashMap();

    static {
        SystemProperties systemProperties = new SystemProperties();
        // A missing or unreadable property means enabled; any value other than exactly "true"
        // disables purging.
        boolean booleanProperty = getBooleanProperty(true, "rx2.purge-enabled", true, true, systemProperties);
        PURGE_ENABLED = booleanProperty;
        // Read only when purging is enabled; it falls back to 1 second when the property is absent
        // or not a number. For example, "5" gives 5 and "abc" gives 1.
        PURGE_PERIOD_SECONDS = getIntProperty(booleanProperty, "rx2.purge-period-seconds", 1, 1, systemProperties);
        start();
    }

    /**
     * Adapts System.getProperty to the Function interface, so the property readers can be given
     * another source.
     */
    static final class SystemProperties implements Function<String, String> {
        @Override
        public String apply(String str) {
            return getProperty(str);
        }

        public static String getProperty(String str) {
            return System.getProperty(str);
        }
    }

    // Drops shut-down executors and purges cancelled tasks from the rest.
    static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Works on a snapshot of the keys, so executors registered during a run are first
            // purged on the next run.
            for (ScheduledThreadPoolExecutor executor : new ArrayList<>(PurgingExecutorFactory.scheduledExecutors.keySet())) {
                if (executor.isShutdown()) {
                    PurgingExecutorFactory.scheduledExecutors.remove(executor);
                } else {
                    // purge() drops cancelled tasks from the executor's queue, so they do not stay
                    // there until their delay runs out.
                    executor.purge();
                }
            }
        }
    }

    public static void start() {
        start(PURGE_ENABLED);
    }

    static void start(boolean enabled) {
        if (enabled) {
            while (true) {
                AtomicReference<ScheduledExecutorService> atomicReference = purgeExecutor;
                ScheduledExecutorService current = atomicReference.get();
                // Only an empty slot leads to a new pool. If another thread fills the slot first,
                // compareAndSet fails, the spare pool is shut down, and the next pass returns on
                // the non-null value.
                if (current == null) {
                    ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                    if (atomicReference.compareAndSet(current, newScheduledThreadPool)) {
                        PurgeTask purgeTask = new PurgeTask();
                        int period = PURGE_PERIOD_SECONDS;
                        // The first run comes after one period, then one every period seconds; a
                        // period of zero or less makes scheduleAtFixedRate throw
                        // IllegalArgumentException.
                        newScheduledThreadPool.scheduleAtFixedRate(purgeTask, (long) period, (long) period, TimeUnit.SECONDS);
                        return;
                    }
                    newScheduledThreadPool.shutdownNow();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Returns defaultNotEnabled when disabled. Returns defaultNotFound when the key is absent, the
     * value does not parse as an int, or the accessor throws.
     */
    static int getIntProperty(boolean enabled, String key, int defaultNotFound, int defaultNotEnabled, Function<String, String> propertyAccessor) {
        String first;
        if (!enabled) {
            return defaultNotEnabled;
        }
        try {
            first = propertyAccessor.apply(key);
            if (first == null) {
                return defaultNotFound;
            }
            return Integer.parseInt(first);
        } catch (Throwable unused) {
            return defaultNotFound;
        }
    }

    /**
     * Only the exact text "true" yields true, so "TRUE" or "1" yield false. Absence or an
     * exception yields defaultNotFound, and disabled yields defaultNotEnabled.
     */
    static boolean getBooleanProperty(boolean enabled, String key, boolean defaultNotFound, boolean defaultNotEnabled, Function<String, String> propertyAccessor) {
        String first;
        if (!enabled) {
            return defaultNotEnabled;
        }
        try {
            first = propertyAccessor.apply(key);
            if (first == null) {
                return defaultNotFound;
            }
            return "true".equals(first);
        } catch (Throwable unused) {
            return defaultNotFound;
        }
    }

    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        // Registers the executor only when purging is enabled; otherwise PurgeTask never purges
        // it.
        registerIfPurgeable(PURGE_ENABLED, newScheduledThreadPool);
        return newScheduledThreadPool;
    }

    static void registerIfPurgeable(boolean enabled, ScheduledExecutorService scheduledExecutorService) {
        // Only ScheduledThreadPoolExecutor offers purge(), so any other ScheduledExecutorService
        // is not tracked.
        if (enabled && (scheduledExecutorService instanceof ScheduledThreadPoolExecutor)) {
            scheduledExecutors.put((ScheduledThreadPoolExecutor) scheduledExecutorService, scheduledExecutorService);
        }
    }
}
