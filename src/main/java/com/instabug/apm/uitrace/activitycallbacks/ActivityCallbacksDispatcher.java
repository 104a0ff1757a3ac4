/*
 * Fans out each activity lifecycle event to every handler registered with addCallback, while
 * itself being an ActivityCallbackHandler so it can stand where one handler is expected. Handlers
 * live in a synchronized set backed by a WeakHashMap, so the set holds no strong reference to
 * them, and a handler that nothing else references can drop out between events. Each dispatch
 * method checks its non-null arguments, then walks the set while holding the set's own lock and
 * passes the arguments through unchanged. Delivery order follows WeakHashMap iteration, not
 * registration order.
 */
package com.instabug.apm.uitrace.activitycallbacks;

import android.app.Activity;
import android.os.Bundle;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adding the same handler twice has no effect, because the set compares by equals and hashCode, so
 * each handler gets at most one call per event.
 */
public final class ActivityCallbacksDispatcher implements ActivityCallbackHandler {
    /**
     * The synchronized wrapper's own monitor is the lock every dispatch loop takes, which
     * Collections.synchronizedSet requires for iteration because its iterator is not synchronized.
     */
    private final Set callbacks;

    public ActivityCallbacksDispatcher() {
        // Callbacks are held weakly so registering here does not keep them alive
        Set set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        // Kotlin null assertion on the platform call's result; it throws NullPointerException only
        // if the set were null, and the message text plays no other role.
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        this.callbacks = set;
    }

    /**
     * Returns true when the handler was newly added and false when an equal one is already
     * present. The caller must keep its own strong reference, or the weak key lets the handler be
     * collected, and it then silently stops receiving events.
     */
    public final boolean addCallback(ActivityCallbackHandler callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return this.callbacks.add(callback);
    }

    /**
     * Returns false when the handler is not present, including when it has already been collected
     * from the weak set.
     */
    public final boolean removeCallback(ActivityCallbackHandler callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return this.callbacks.remove(callback);
    }

    /**
     * bundle is not null-checked and is passed as given, so handlers must accept a null saved
     * state; timeMetric must be non-null, or checkNotNullParameter throws before any handler runs.
     */
    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        // Holding the set's lock across the loop makes concurrent addCallback or removeCallback
        // calls wait until every handler has run. A handler that adds or removes on the same
        // thread re-enters the lock and changes the set under the iterator, which can make
        // WeakHashMap's fail-fast iterator throw ConcurrentModificationException.
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            // An exception from one handler leaves the loop, so later handlers miss the event and
            // the exception reaches the caller with the lock released.
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityCreated(activity, bundle, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Takes no time metric; only the activity is checked and forwarded.
     */
    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityDestroyed(activity);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityPaused(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityPaused(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityResumed(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityResumed(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * outState is checked as well as activity, so a null bundle throws here instead of reaching
     * handlers.
     */
    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivitySaveInstanceState(activity, outState);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * timeStampMicros is forwarded unchanged alongside timeMetric, with no conversion or check
     * applied to it.
     */
    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityStarted(Activity activity, EventTimeMetricCapture timeMetric, long timeStampMicros) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityStarted(activity, timeMetric, timeStampMicros);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityStopped(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityStopped(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Carries only the focus flag, no time metric.
     */
    @Override // com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
    public void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((ActivityCallbackHandler) it.next()).onActivityWindowFocusChanged(activity, hasFocus);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Same loop as onActivityCreated with a timestamp added; bundle again may be null.
     */
    @Override 
    public void onActivityPreCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicros) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                ((ActivityCallbackHandler) iterator.next()).onActivityPreCreated(activity, bundle, timeMetric, timeStampMicros);
            }
            Unit unit = Unit.INSTANCE;
        }
    }


    /**
     * Matches onActivityPreCreated; the timestamp parameter here is named timeStampMicro and is
     * forwarded as is.
     */
    @Override 
    public void onActivityPostCreated(Activity activity, Bundle bundle, EventTimeMetricCapture timeMetric, long timeStampMicro) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                ((ActivityCallbackHandler) iterator.next()).onActivityPostCreated(activity, bundle, timeMetric, timeStampMicro);
            }
            Unit unit = Unit.INSTANCE;
        }
    }


    @Override 
    public void onActivityPreStarted(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                ((ActivityCallbackHandler) iterator.next()).onActivityPreStarted(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }


    /**
     * The pre-start, pre-destroy and post-destroy events all check both arguments and forward them
     * with the same locked loop.
     */
    @Override 
    public void onActivityPreDestroyed(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                ((ActivityCallbackHandler) iterator.next()).onActivityPreDestroyed(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }


    @Override 
    public void onActivityPostDestroyed(Activity activity, EventTimeMetricCapture timeMetric) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(timeMetric, "timeMetric");
        synchronized (this.callbacks) {
            Iterator iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                ((ActivityCallbackHandler) iterator.next()).onActivityPostDestroyed(activity, timeMetric);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
