/*
 * Forwards each call straight to android.util.Log with the same tag and message, with no filtering
 * or formatting; the overload that takes a throwable passes it on as well.
 */
package com.instabug.library.util;

import android.util.Log;

/**
 * The SDK's log output, under the tag of the part that logs.
 */
public final class InstabugSDKLogger {
    /**
     * The private constructor leaves the class with only its static methods.
     */
    private InstabugSDKLogger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
