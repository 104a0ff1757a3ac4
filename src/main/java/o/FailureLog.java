package o;

import android.util.Log;

/**
 * Logs a task that failed inside the named component; the failure itself is not rethrown.
 */
public final class FailureLog {
    private static final String TAG = "FailureLog";

    private FailureLog() {
    }

    public static void report(String component) {
        Log.w(TAG, "Task failed in " + component);
    }
}
