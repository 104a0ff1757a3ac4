/*
 * Hands the v3 session code its shared services, each made once: a network manager reached through
 * Companion, a bus of sync results, a session cache and a rating dialog detector. Static fields
 * are built when the class loads, while the detector waits for the first getActivityScreenTracker
 * call. That method locks the single instance, so concurrent first calls still build only one
 * detector. The sync job is the one part set from outside and reads null until setSessionSyncJob
 * runs.
 */
package com.instabug.library.sessionV3.di;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.threading.PoolProvider;

/** The v3 sessions' shared services: the network manager of their requests. */
public final class SessionV3Locator {
    public static final Companion Companion = new Companion();
    public static final SessionV3Locator INSTANCE = new SessionV3Locator();
    /**
     * Null until the first getActivityScreenTracker call builds it.
     */
    private volatile com.instabug.library.sessionV3.ratingDialogDetection.ActivityScreenTracker activityScreenTracker;
    private static final NetworkManager NETWORK_MANAGER = new NetworkManager();

    private static final com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus<com.instabug.library.sessionV3.model.SessionIdsEvent>
            SYNC_RESULT_EVENT_BUS = new com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus<>();
    /**
     * It reads only this process's running session, so a query returns at most one session.
     */
    private static final com.instabug.library.sessionV3.cache.SessionCacheManager SESSION_CACHE_MANAGER =
            new com.instabug.library.sessionV3.cache.RunningSessionCacheManager();

    private SessionV3Locator() {
    }

    /** The store rating dialog's detector, on the v3 sessions' settings. */
    public synchronized com.instabug.library.sessionV3.ratingDialogDetection.ActivityScreenTracker getActivityScreenTracker() {
        if (activityScreenTracker == null) {
            // One object serves as both the session settings and the rate detection settings the
            // detector takes, since V3SessionConfigurations implements both.
            com.instabug.library.sessionV3.configurations.V3SessionConfigurations configurations =
                    new com.instabug.library.sessionV3.configurations.V3SessionConfigurations();
            // The detector learns whether a session runs from DispatcherSessionDataProvider, that
            // is, whether SessionEventDispatcher holds a current session.
            activityScreenTracker = new com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector(
                    PoolProvider.getSingleThreadExecutor("v3-session-rating-dialog"),
                    new com.instabug.library.sessionV3.providers.DispatcherSessionDataProvider(),
                    new com.instabug.library.sessionV3.ratingDialogDetection.KeyboardDurationTracker(
                            new com.instabug.library.sessionV3.ratingDialogDetection.DefaultKeyboardDetectorFactory()),
                    configurations, configurations);
        }
        return activityScreenTracker;
    }

    /** The v3 sessions that the SDK keeps. */
    public static com.instabug.library.sessionV3.cache.SessionCacheManager getSessionCacheManager() {
        return SESSION_CACHE_MANAGER;
    }

    /**
     * Volatile, so a job set on one thread is seen by readers on others without locking.
     */
    private static volatile com.instabug.library.InstabugNetworkJob sessionSyncJob;

    /** The job that sends the finished v3 sessions; null while none is set. */
    public static com.instabug.library.InstabugNetworkJob getSessionSyncJob() {
        return sessionSyncJob;
    }

    public static void setSessionSyncJob(com.instabug.library.InstabugNetworkJob job) {
        sessionSyncJob = job;
    }

    /** The bus of the sessions' sync results: the ids sent or dropped. */
    public static com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus<com.instabug.library.sessionV3.model.SessionIdsEvent> getSyncResultEventBus() {
        return SYNC_RESULT_EVENT_BUS;
    }

    /**
     * Callers reach the network manager as SessionV3Locator.Companion.getNetworkManager(), and
     * every caller gets the same NetworkManager.
     */
    public static final class Companion {
        private Companion() {
        }

        public NetworkManager getNetworkManager() {
            return NETWORK_MANAGER;
        }
    }
}
