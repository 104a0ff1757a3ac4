/*
 * Turns activity lifecycle and memory-trim callbacks into session start and stop events sent
 * through SessionEventDispatcher, and passes screen create, resume and destroy notices to the
 * ActivityScreenTracker from SessionV3Locator. A static inBackground flag holds the foreground
 * state between calls. A resume while the flag is set dispatches SessionStart and clears it, and a
 * UI-hidden memory trim dispatches SessionStop and sets it. When the started-activity count is
 * zero at stop or destroy, a stop is dispatched only if a foreground service is running.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleHandler;
import com.instabug.library.internal.lifecycle.ConfigurationLifecycleHandler;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.di.SessionV3Locator;
import com.instabug.library.sessionV3.ratingDialogDetection.ActivityScreenTracker;
import com.instabug.library.tracking.ActivityCounter;

import kotlin.jvm.internal.Reflection;

/**
 * Observes activity and memory lifecycle callbacks and dispatches session events
 * when the app moves between foreground and background.
 */
public final class SessionLifecycleObserver implements ActivityLifecycleHandler, ConfigurationLifecycleHandler {

    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();
    /**
     * Starts true, so the first resumed activity dispatches a SessionStart; it is static, so the
     * one instance and any later caller share it.
     */
    private static boolean inBackground = true;

    private SessionLifecycleObserver() {
        // Singleton
    }

    @Override
    public void onActivityCreated(
            Activity activity, Bundle savedInstanceState) {
        getSessionRatingDetector().onActivityCreated(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a background transition starts a session. For example,
        // resuming A dispatches a start, and then resuming B while in the foreground only reaches
        // the screen tracker.
        if (inBackground) {
            onAppForegrounded();
        }
        // Screens are keyed by the Kotlin simple name of the activity class, the same key
        // onActivityDestroyed passes, so both calls name the same screen.
        getSessionRatingDetector()
                .onScreenResumed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int activitiesCount = getStartedActivitiesCounter().getCount();
        // A count of zero means no started activity remains; the stop then goes through
        // endSessionIfServiceRunning rather than straight to onAppBackgrounded.
        if (activitiesCount == 0) {
            endSessionIfServiceRunning();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getSessionRatingDetector()
                .onScreenDestroyed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());

        int activitiesCount = getStartedActivitiesCounter().getCount();
        // Repeats the stop check on destroy; onAppBackgrounded does not test inBackground, so a
        // stop already sent from onActivityStopped is dispatched again here if the conditions
        // still hold.
        if (activitiesCount == 0) {
            endSessionIfServiceRunning();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleHandler.ActivityLifecycleDefaults.onActivityPaused(this, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleHandler.ActivityLifecycleDefaults.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleHandler.ActivityLifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored; only the UI-hidden level, which the platform sends when
        // the app's UI leaves view, marks the app as backgrounded here.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            onAppBackgrounded();
        }
    }

    @Override
    public void onLowMemory() {
        ConfigurationLifecycleHandler.ConfigurationLifecycleDefaults.onLowMemory(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ConfigurationLifecycleHandler.ConfigurationLifecycleDefaults.onConfigurationChanged(this, newConfig);
    }

    private void onAppBackgrounded() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionEvent.SessionStop(false, 1, null));
        inBackground = true;
    }

    private void onAppForegrounded() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionEvent.SessionStart(false, 1, null));
        inBackground = false;
    }

    private void endSessionIfServiceRunning() {
        final Context appContext = Instabug.getApplicationContext();

        // Without an application context the foreground-service check cannot run, so nothing is
        // dispatched.
        if (appContext != null && ServiceUtils.hasForegroundServiceRunning(appContext)) {
            onAppBackgrounded();
        }
    }

    /**
     * Looked up on every call rather than cached, so whatever instance the locator holds at that
     * moment is used.
     */
    private ActivityCounter getStartedActivitiesCounter() {
        return CoreServiceLocator.getStartedActivitiesCounter();
    }

    private ActivityScreenTracker getSessionRatingDetector() {
        return SessionV3Locator.INSTANCE.getActivityScreenTracker();
    }
}
