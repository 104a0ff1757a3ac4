/*
 * Sends APM's messages to Android's log under one tag: error, exception, warning and info lines
 * are written on every call, while debug and verbose lines are written only after
 * setDebugEnabled(true).
 */
package com.instabug.apm.logger.internal;

import android.util.Log;

/**
 * APM's log output: errors and warnings always, debug and verbose detail only when enabled.
 */
public class InternalLogger {
    public static final String TAG = "IBG-APM";
    /**
     * Volatile, so a flag set on one thread is seen by logging calls on any other thread without
     * locking.
     */
    private volatile boolean debugEnabled;

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void logWarning(String message) {
        Log.w(TAG, message);
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    public void logDebug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public void logVerbose(String message) {
        if (debugEnabled) {
            Log.v(TAG, message);
        }
    }
}
