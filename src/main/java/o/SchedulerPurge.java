package o;

import io.reactivex.functions.Function;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper class to manage a periodic purge of cancelled futures from ScheduledExecutorService
 * instances.
 *
 * The class scans the given executors for not shutdown instances which are ScheduledThreadPoolExecutor and
 * calls the purge() method on them every purge interval.
 *
 * There is a system property to disable the purge completely.
 */
public abstract class SchedulerPurge {

    /** Holds the single instance of the purge service when enabled. */
    static final AtomicReference purgeService;

    /** Holds the references and the original executors for tracking. */
    static final Map executors;

    /**
     * The period at which the purge happens in seconds. Can be adjusted with a system property.
     */
    public static final int PURGE_PERIOD;

    /**
     * Indicates purge is enabled. Can be adjusted with a system property.
     */
    public static final boolean PURGE_ENABLED;

    /**
     * Purge task to call purge() on the backing ScheduledThreadPoolExecutors.
     */
    static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Copies the keys so the loop walks a fixed set while other threads register or remove
            // executors.
            List list = new ArrayList<>(SchedulerPurge.executors.keySet());
            Iterator it = list.iterator();

            while (it.hasNext()) {
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) it.next();

                if (executor.isShutdown()) {
                    // Shut-down executors are dropped from the map, so it stops holding them.
                    SchedulerPurge.executors.remove(executor);
                } else {
                    // purge() removes cancelled tasks from the work queue; the executor keeps
                    // running.
                    executor.purge();
                }
            }
        }
    }

    public static void init() {
        // Can be called again; at most one purge service is ever installed.
        startPurgeThread(PURGE_ENABLED);
    }

    /**
     * Starts the single purge service if purging is enabled and it is not running yet.
     */
    static void startPurgeThread(boolean purgeEnable) {
        if (purgeEnable) {
            // Retries until some service is installed; a thread that loses the compareAndSet shuts
            // its own pool down and rereads.
            for (;;) {
                ScheduledExecutorService current = (ScheduledExecutorService) purgeService.get();
                if (current != null) {
                    break;
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1,
                    new RxThreadFactory("RxSchedulerPurge"));
                if (purgeService.compareAndSet(current, next)) {
                    // Only the winner schedules; the first purge runs after one period, 1 s by
                    // default, then once every period.
                    next.scheduleAtFixedRate(new PurgeTask(), PURGE_PERIOD, PURGE_PERIOD, TimeUnit.SECONDS);
                    break;
                }

                next.shutdownNow();
            }
        }
    }

    static int getIntProperty(boolean onAndroid, String key, int defaultValue, int defaultValueIfNotAndroid, Function getter) {
        if (onAndroid) {
            try {
                // A value that fails to parse, such as "abc", falls back to defaultValue.
                String str = (String) getter.apply(key);
                return str != null ? Integer.parseInt(str) : defaultValue;
            } catch (Throwable ex) {
                // ignored
            }
            return defaultValue;
        }
        return defaultValueIfNotAndroid;
    }

    static boolean getBooleanProperty(boolean onAndroid, String key, boolean defaultValue, boolean defaultValueIfNotAndroid, Function getter) {
        if (onAndroid) {
            try {
                String str = (String) getter.apply(key);
                // Only the exact text "true" enables; "TRUE" or "1" read as false.
                return str != null ? "true".equals(str) : defaultValue;
            } catch (Throwable ex) {
                // ignored
            }
        } else {
            return defaultValueIfNotAndroid;
        }
        return defaultValue;
    }

    /**
     * Helper method that creates a new ScheduledExecutorService with the given ThreadFactory
     * and, if purging is enabled and it is a ScheduledThreadPoolExecutor, registers it into the purge set.
     * @param factory the factory to create threads
     * @return the created ScheduledExecutorService
     */
    public static ScheduledExecutorService createService(ThreadFactory factory) {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, factory);
        registerExecutor(PURGE_ENABLED, service);
        return service;
    }

    static void registerExecutor(boolean purgeEnable, ScheduledExecutorService service) {
        // Other ScheduledExecutorService types have no purge(), so they are not tracked.
        if (purgeEnable && (service instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) service;
            // Key and value are the same executor; PurgeTask reads only the keys.
            executors.put(exec, service);
        }
    }

    /**
     * Reads property values from the system properties.
     */
    static final class SystemPropertyGetter implements Function {

        public static String getProperty(String propertyName) {
            return System.getProperty(propertyName);
        }

        @Override
        public Object apply(Object propertyName) {
            return getProperty((String) propertyName);
        }
    }

    static {
        // Both fields must be set before init() at the end of this block, since startPurgeThread
        // reads purgeService.
        purgeService = new AtomicReference();
        executors = new ConcurrentHashMap();
        SystemPropertyGetter getter = new SystemPropertyGetter();
        PURGE_ENABLED = getBooleanProperty(true, "rx2.purge-enabled", true, true, getter);
        // PURGE_ENABLED stands in for onAndroid, so when purging is off the property is not read
        // and the period is 1.
        PURGE_PERIOD = getIntProperty(PURGE_ENABLED, "rx2.purge-period-seconds", 1, 1, getter);
        init();
    }
}
