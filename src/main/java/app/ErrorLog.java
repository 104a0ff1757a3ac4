package app;

import android.util.Log;

/**
 * Logs a failure with a message formatted from a pattern and its arguments.
 */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(Throwable error, String format, Object... args) {
        Log.e(TAG, String.format(format, args), error);
    }
}
