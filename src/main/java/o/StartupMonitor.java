package o;

import android.util.Log;

/**
 * The app start tracer's log: notes in the debug log that the first activity has resumed, which
 * closes the app start measurement.
 */
public final class StartupMonitor {
    private static final String TAG = "FirebasePerformance";

    private StartupMonitor() {
    }

    public static void onFirstResume() {
        Log.d(TAG, "onResume(): first activity resumed, app start measured");
    }
}
