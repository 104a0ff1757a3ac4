/*
 * Registers, once per process, activity lifecycle callbacks that pass create, resume and pause
 * events to the CleverTap SDK, with or without an app id. Calls are serialized on the class
 * monitor, and the static flag makes later calls report already registered instead of adding a
 * second set of callbacks.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

public final class LifecycleRegistrar {

    public static boolean initialized;

    public static void register(Application application, final String appId) {
        synchronized (LifecycleRegistrar.class) {
            // A null application reports finished without registering and leaves initialized
            // false, so a later call with a real application still registers.
            if (application == null) {
                RegistrationEvents.onRegisterFinished();
            } else if (initialized) {
                RegistrationEvents.onAlreadyRegistered();
            } else {
                // The flag is set under the lock before registering, so a concurrent caller sees
                // it and takes the already-registered path.
                initialized = true;
                application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        // appId is captured at registration; when it is null the single-argument
                        // SDK calls are used for every activity.
                        if (appId != null) {
                            CleverTapAPI.CampaignStorageManager$storage$2(activity, appId);
                        } else {
                            CleverTapAPI.valueOf(activity);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (appId != null) {
                            CleverTapAPI.onActivityResumed(activity, appId);
                        } else {
                            CleverTapAPI.onActivityResumed(activity);
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        CleverTapAPI.onActivityPaused();
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
                RegistrationEvents.onRegisterFinished();
            }
        }
    }

    /**
     * Re-entering register while holding the class monitor works because Java monitors are
     * reentrant.
     */
    public static void register(Application application) {
        synchronized (LifecycleRegistrar.class) {
            register(application, null);
        }
    }
}
