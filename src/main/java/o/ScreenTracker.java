package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Keeps the SDK's current screen name: the shown fragment's class name, else the activity's. A
 * session's tracker (InsightsManager.startSession) holds its screen and activity: once started,
 * each fragment change reads the screen again, until it is stopped.
 */
public class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();
    private String screen = "";
    private boolean running;

    public ScreenTracker() {
    }

    public ScreenTracker(String screen) {
        this.screen = screen;
    }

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

    /** The session's activity becomes the SDK's current one (none given: the current one stays). */
    public void attach(Activity activity) {
        if (activity != null) SdkState.getInstance().setCurrentActivity(activity);
        running = true;
    }

    public void start() {
        running = true;
        refresh();
    }

    /** Stops reading the screen; with reset the session's screen is cleared. */
    public void stop(boolean reset) {
        running = false;
        if (reset) screen = "";
    }

    public void notifyFragmentChanged() {
        if (running) refresh();
    }

}
