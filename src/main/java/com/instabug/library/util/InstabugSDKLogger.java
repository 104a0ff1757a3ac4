package com.instabug.library.util;

import android.util.Log;

/**
 * The SDK's log output, under the tag of the part that logs.
 */
public final class InstabugSDKLogger {
    private InstabugSDKLogger() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
