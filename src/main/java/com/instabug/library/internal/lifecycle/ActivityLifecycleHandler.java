package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** An SDK part that follows the app's activities; the callbacks it doesn't need do nothing. */
public interface ActivityLifecycleHandler extends Application.ActivityLifecycleCallbacks {

    final class ActivityLifecycleDefaults {
        private ActivityLifecycleDefaults() {
        }

        public static void onActivityPaused(ActivityLifecycleHandler handler, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityLifecycleHandler handler, Activity activity, Bundle outState) {
        }

        public static void onActivityStarted(ActivityLifecycleHandler handler, Activity activity) {
        }
    }
}
