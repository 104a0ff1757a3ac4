/*
 * Declares the activity lifecycle events a UI trace handler may react to. Most events carry an
 * EventTimeMetricCapture taken when the event arrived. The pre-create, post-create and started
 * events also carry that same capture's microsecond time stamp. The save-state, destroyed and
 * focus events carry no time at all. onAttached and onDetached bracket the period in which the
 * other callbacks arrive.
 */
package com.instabug.apm.uitrace.activitycallbacks;

import android.app.Activity;
import android.os.Bundle;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Activity lifecycle callbacks with the time each one was captured; every callback does nothing
 * unless a handler overrides it.
 */
public interface ActivityCallbackHandler {
    /**
     * timeStampMicros is read from timeMetric by ActivityLifecycleForwarder, so both describe one
     * moment.
     */
    default void onActivityPreCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicros) {
    }

    default void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicro) {
    }

    default void onActivityPreStarted(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    default void onActivityStarted(Activity activity, EventTimeMetricCapture timeMetric, long timeStampMicros) {
    }

    default void onActivityResumed(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    default void onActivityPaused(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    default void onActivityStopped(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    default void onActivityPreDestroyed(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    /**
     * Unlike the pre- and post-destroy events, this one is passed without a time capture.
     */
    default void onActivityDestroyed(Activity activity) {
    }

    default void onActivityPostDestroyed(Activity activity, EventTimeMetricCapture timeMetric) {
    }

    /**
     * ActivityLifecycleForwarder never calls this, since Application.ActivityLifecycleCallbacks
     * has no focus callback; a handler only gets it from another caller.
     */
    default void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    /**
     * Told just before the handler starts receiving callbacks, and just before it stops.
     */
    default void onAttached() {
    }

    default void onDetached() {
    }
}
