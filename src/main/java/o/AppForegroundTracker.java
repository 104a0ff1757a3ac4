/*
 * Detects when the app as a whole moves between foreground and background by counting started
 * activities through the Application activity lifecycle callbacks. Subclasses own the counter
 * through getStartedCount and setStartedCount, and receive onBecameForeground and
 * onBecameBackground. onActivityStarted increments the count and onActivityStopped decrements it.
 * A callback fires only when the count reaches 1 on start or 0 on stop, and only if the most
 * recently stopped activity was not stopping for a configuration change. The very first start
 * after construction only counts and fires nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set on every stop from Activity.isChangingConfigurations() and read on the next start, so an
     * activity recreated for a new configuration is not reported as a background and foreground
     * round trip.
     */
    private boolean changingConfigurations;
    /**
     * True until the first activity start; it suppresses onBecameForeground for the initial
     * launch.
     */
    private boolean firstStart = true;

    public abstract void onBecameBackground();

    public abstract int getStartedCount();

    public abstract void onBecameForeground();

    public abstract void setStartedCount(int i);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Initial launch: the count goes from 0 to 1 and the flag is cleared, but no foreground
        // callback fires.
        if (this.firstStart) {
            setStartedCount(getStartedCount() + 1);
            getStartedCount();
            this.firstStart = false;
            return;
        }
        setStartedCount(getStartedCount() + 1);
        // Example: the last activity stops normally (count 1 to 0, background fired), and the next
        // start (count 0 to 1) fires foreground. On a configuration change, the stop leaves the
        // count at 0 with the flag true, so neither callback fires.
        if (getStartedCount() == 1 && !this.changingConfigurations) {
            onBecameForeground();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Captured before the decrement so that both the check below and the next
        // onActivityStarted see this stop's reason.
        this.changingConfigurations = activity.isChangingConfigurations();
        setStartedCount(getStartedCount() - 1);
        if (getStartedCount() == 0 && !this.changingConfigurations) {
            onBecameBackground();
        }
    }
}
