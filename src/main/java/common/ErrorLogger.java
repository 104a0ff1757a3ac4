/*
 * Static helpers write handled failures to Logcat under one tag: plain messages as warnings, and
 * exceptions as errors with their stack trace.
 */
package common;

import android.util.Log;

/** The app's log of handled failures. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
