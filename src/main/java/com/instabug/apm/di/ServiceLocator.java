package com.instabug.apm.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.common.concurrent.KeyedExecutorService;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;
import com.instabug.library.util.threading.PoolProvider;

/**
 * APM's shared dependencies, each created once on first use.
 */
public final class ServiceLocator {
    private static final Object serviceLocatorLock = new Object();
    private static volatile InternalLogger apmLogger;
    private static volatile ActivityCallbacksDispatcher activityCallbacks;
    private static volatile AppStateDispatcher appStateEventDispatcher;

    private ServiceLocator() {
    }

    /**
     * The lock the feature service locators hold while creating their shared instances.
     */
    public static Object getServiceLocatorLock() {
        return serviceLocatorLock;
    }

    public static InternalLogger getApmLogger() {
        if (apmLogger == null) {
            synchronized (serviceLocatorLock) {
                if (apmLogger == null) {
                    apmLogger = new InternalLogger();
                }
            }
        }
        return apmLogger;
    }

    /**
     * The dispatcher that forwards activity lifecycle callbacks to every APM feature.
     */
    public static ActivityCallbacksDispatcher getActivityCallbacks() {
        if (activityCallbacks == null) {
            synchronized (serviceLocatorLock) {
                if (activityCallbacks == null) {
                    activityCallbacks = new ActivityCallbacksDispatcher();
                }
            }
        }
        return activityCallbacks;
    }

    /**
     * The dispatcher of the app's foreground and background changes to APM features, subscribed
     * to the app state events when first created; listeners run in order on its own key of the
     * shared ordered executor.
     */
    public static AppStateDispatcher getAppStateEventDispatcher() {
        if (appStateEventDispatcher == null) {
            synchronized (serviceLocatorLock) {
                if (appStateEventDispatcher == null) {
                    AppStateDispatcher dispatcher = new AppStateDispatcher(
                            new KeyedExecutorService("apm-app-state", PoolProvider.getInstance().getOrderedExecutor()));
                    dispatcher.subscribeToEvents();
                    appStateEventDispatcher = dispatcher;
                }
            }
        }
        return appStateEventDispatcher;
    }
}
