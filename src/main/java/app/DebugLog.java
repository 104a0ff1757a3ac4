package app;

import android.util.Log;

/**
 * Debug log of the plain HTTP requests; one shared instance.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";
    private static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {
    }

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
