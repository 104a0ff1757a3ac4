/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks to one ActivityCallbackHandler.
 * Each callback creates a fresh EventTimeMetricCapture at the moment the system delivers it, then
 * passes it on with the same activity and bundle. The Pre and Post callbacks are delivered by the
 * platform only on API 29 and later, so on older devices handlers see only the core callbacks. The
 * handler's own calls run on the thread that delivers the lifecycle callbacks.
 */
package com.instabug.apm.uitrace.activitycallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Hands the application's activity lifecycle to APM's handler, each callback with the time it
 * was received.
 */
public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * The single target of every callback, fixed at construction.
     */
    private final ActivityCallbackHandler handler;

    public ActivityLifecycleForwarder(ActivityCallbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Reading getTimeStampMicro from this same capture keeps the passed time stamp and the
        // capture at one clock reading, rather than two readings taken moments apart.
        EventTimeMetricCapture time = new EventTimeMetricCapture();
        handler.onActivityPreCreated(activity, savedInstanceState, time, time.getTimeStampMicro());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Here only the capture is passed; the handler reads the time from it if needed.
        handler.onActivityCreated(activity, savedInstanceState, new EventTimeMetricCapture());
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        EventTimeMetricCapture time = new EventTimeMetricCapture();
        handler.onActivityPostCreated(activity, savedInstanceState, time, time.getTimeStampMicro());
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        handler.onActivityPreStarted(activity, new EventTimeMetricCapture());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        EventTimeMetricCapture time = new EventTimeMetricCapture();
        handler.onActivityStarted(activity, time, time.getTimeStampMicro());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        handler.onActivityResumed(activity, new EventTimeMetricCapture());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        handler.onActivityPaused(activity, new EventTimeMetricCapture());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        handler.onActivityStopped(activity, new EventTimeMetricCapture());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Save-state carries no time capture, matching the handler's signature.
        handler.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        handler.onActivityPreDestroyed(activity, new EventTimeMetricCapture());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroyed is forwarded without a time capture; the pre- and post-destroy events carry
        // one.
        handler.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        handler.onActivityPostDestroyed(activity, new EventTimeMetricCapture());
    }
}
