package o;

import android.util.Log;

/**
 * The payment-app SDK's logger: writes each message to the Android log under the caller's tag.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
