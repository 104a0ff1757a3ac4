package com.instabug.apm.di;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;

/**
 * APM's shared dependencies, each created once on first use.
 */
public final class ServiceLocator {
    private static final Object serviceLocatorLock = new Object();
    private static volatile InternalLogger apmLogger;
    private static volatile ActivityCallbacksDispatcher activityCallbacks;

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
}
