package com.instabug.apm.logger;

import android.util.Log;

import com.instabug.apm.logger.internal.InternalLogger;

/**
 * APM's static log calls, under APM's tag.
 */
public final class APMLogger {
    private APMLogger() {
    }

    /**
     * Logs a message about the SDK's own state, not meant as an error of the app.
     */
    public static void logSDKProtected(String message) {
        Log.w(InternalLogger.TAG, message);
    }
}
