/*
 * Logs each Android lifecycle event of an observed owner as "className::event", for example
 * "Home::onResume". Register it on a Lifecycle, and the library calls the annotated method that
 * matches each event. Every method builds its message the same way and logs only when a logger was
 * given.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.UserLogProvider;
import kotlin.jvm.internal.Intrinsics;

public final class UserLogLifecycleObserver implements LifecycleObserver {
    private final String className;
    private final UserLogProvider logger;

    /**
     * The class name must be non-null, but the logger may be null, in which case every event is
     * silently skipped.
     */
    public UserLogLifecycleObserver(String className, UserLogProvider logger) {
        Intrinsics.checkNotNullParameter(className, "className");
        this.className = className;
        this.logger = logger;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            // Concatenation happens on each event, so the message always uses the name given at
            // construction.
            logger2.log(className + "::onCreate");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            logger2.log(className + "::onStart");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            logger2.log(className + "::onResume");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            logger2.log(className + "::onPause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            logger2.log(className + "::onStop");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        UserLogProvider logger2 = this.logger;
        if (logger2 != null) {
            logger2.log(className + "::onDestroy");
        }
    }
}
