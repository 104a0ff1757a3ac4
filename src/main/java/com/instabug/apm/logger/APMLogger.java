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

    /**
     * Logs an error of the app's use of APM, such as a call made while a feature is off.
     */
    public static void e(String message) {
        Log.e(InternalLogger.TAG, message);
    }
}
