package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Keeps the SDK's current screen name: the shown fragment's class name, else the activity's. */
public class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        Fragment fragment = FragmentTracker.getCurrentFragment();
        Activity activity = SdkState.getInstance().getCurrentActivity();
        String screen = fragment != null ? fragment.getClass().getSimpleName()
                : activity != null ? activity.getClass().getSimpleName() : "";
        SdkState.getInstance().setCurrentScreen(screen);
    }
}
