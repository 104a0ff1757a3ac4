package com.instabug.library.diagnostics;

import android.util.Log;

/**
 * Reports the SDK's own non-fatal errors.
 */
public final class IBGDiagnostics {
    private static final String TAG = "IBG-Diagnostics";

    private IBGDiagnostics() {
    }

    public static void reportNonFatal(Throwable throwable, String message) {
        Log.w(TAG, message, throwable);
    }

    /** Reports the error and logs it under the caller's tag too. */
    public static void reportNonFatalAndLog(Throwable throwable, String message, String tag) {
        reportNonFatal(throwable, message);
        Log.e(tag, message, throwable);
    }

    /** Reports the error with the level the caller gives it (0 the lowest). */
    public static void reportNonFatal(Throwable throwable, String message, int level) {
        Log.w(TAG, "[" + level + "] " + message, throwable);
    }
}
