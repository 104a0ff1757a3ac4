package com.instabug.apm;

import android.app.Application;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandlerImpl;
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator;
import com.instabug.apm.screenloading.manager.ScreenLoadingManagerContract;
import com.instabug.apm.uitrace.activitycallbacks.ActivityLifecycleForwarder;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.apm.uitrace.manager.UiTraceManager;

/**
 * Starts APM with the SDK: a new APM session, the activity lifecycle handed to the UI traces, the
 * UI trace feature set up off the caller's thread, and screen loading started when it is enabled.
 */
public final class APMPlugin {
    private static Application lifecycleRegisteredWith;

    private APMPlugin() {
    }

    public static synchronized void start(Application application) {
        SessionHandlerImpl sessionHandler = ServiceLocator.getSessionHandler();
        if (sessionHandler != null) {
            sessionHandler.startNewSession(null);
        }
        if (lifecycleRegisteredWith != application) {
            application.registerActivityLifecycleCallbacks(
                    new ActivityLifecycleForwarder(UiTraceServiceLocator.getActivityCallbackHandler()));
            lifecycleRegisteredWith = application;
        }
        UiTraceManager uiTraceManager = UiTraceServiceLocator.getUiTraceManager();
        if (uiTraceManager != null) {
            uiTraceManager.initializeAsync();
        }
        ScreenLoadingManagerContract screenLoadingManager = ScreenLoadingServiceLocator.getManager();
        if (screenLoadingManager != null) {
            screenLoadingManager.triggerStart();
        }
    }
}
