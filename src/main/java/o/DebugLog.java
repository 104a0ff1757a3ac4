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
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 is getStackTrace, 1 this method, 2 its caller.
        if (stack.length > 2) {
            Log.d(TAG, stack[2].getClassName() + "." + stack[2].getMethodName());
        }
    }
}
