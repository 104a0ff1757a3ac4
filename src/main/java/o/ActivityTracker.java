package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The engagement SDK's activity tracker (InsightsManager registers it with the application): the
 * resumed activity is the SDK's current one, and its screen is read again.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** Reads the current screen again (the shown fragment, else the activity). */
    public static void refresh() {
        ScreenTracker.getInstance().refresh();
    }

    public void setActivity(Activity activity) {
        SdkState.getInstance().setCurrentActivity(activity);
        refresh();
    }

    public Activity getCurrentActivity() {
        return SdkState.getInstance().getCurrentActivity();
    }

    /** The current activity's fragments (none for an activity without fragments). */
    public List<Fragment> getFragments() {
        Activity activity = getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        }
        return new ArrayList<>();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == getCurrentActivity()) {
            SdkState.getInstance().setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
