package o;

import android.util.Log;

/**
 * Debug trace of the event queue: logs which method reached it, while the SDK's log is on
 * (SdkCore.setLogEnabled).
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    /** Logs the message of the calling code. */
    public static void log(String message) {
        if (!SdkCore.getInstance().isLogEnabled()) return;
        Log.d(TAG, String.valueOf(message));
    }

    /** Logs that the named event happened. */
    public static void logEvent(String event) {
        if (!SdkCore.getInstance().isLogEnabled()) return;
        Log.d(TAG, "event: " + event);
    }

    public static void log() {
        if (!SdkCore.getInstance().isLogEnabled()) return;
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // 0 is this method, 1 its caller, on Android's runtime as on a JVM.
        if (stack.length > 1) {
            Log.d(TAG, stack[1].getClassName() + "." + stack[1].getMethodName());
        }
    }
}
