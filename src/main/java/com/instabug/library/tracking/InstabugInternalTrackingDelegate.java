package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.AppStateEventBus;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities once the SDK is started, so features can reach the screen the
 * user sees, and tells the SDK's app state bus when the app comes to the foreground (its first
 * started activity) and leaves it (its last stopped one).
 */
public final class InstabugInternalTrackingDelegate implements Application.ActivityLifecycleCallbacks, ActivityCounter {
    private static final InstabugInternalTrackingDelegate INSTANCE = new InstabugInternalTrackingDelegate();
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private Application registeredWith;
    private int startedActivities;

    private InstabugInternalTrackingDelegate() {
    }

    public static InstabugInternalTrackingDelegate getInstance() {
        return INSTANCE;
    }

    /**
     * Starts following the application's activities; a second call for it does nothing.
     */
    public synchronized void registerWith(Application application) {
        if (registeredWith != application) {
            application.registerActivityLifecycleCallbacks(this);
            registeredWith = application;
        }
    }

    /**
     * The resumed activity, or null when none is in the foreground.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * The activity a feature shows its own screens over: the current one.
     */
    public Activity getTargetActivity() {
        return getCurrentActivity();
    }

    /** Whether one of the app's activities is started. */
    public boolean isAppOnForeground() {
        return startedActivities > 0;
    }

    /** The started activities' count. */
    @Override
    public int getCount() {
        return startedActivities;
    }

    /** An activity of the app (not the SDK's own) in front frees the foreground for the SDK's screens. */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (!(activity instanceof com.instabug.library._InstabugActivity)) {
            IBGCoreEventPublisher.post(IBGSdkCoreEvent.ForegroundAvailable.INSTANCE);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            AppStateEventBus.INSTANCE.post(new AppStateEvent.ForegroundAppStateEvent(System.currentTimeMillis()));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            AppStateEventBus.INSTANCE.post(new AppStateEvent.BackgroundAppStateEvent(System.currentTimeMillis()));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
