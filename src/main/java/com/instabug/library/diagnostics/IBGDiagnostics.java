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
}
