package o;

import android.util.Log;

/** Warnings about unexpected data that the app handles and goes on from. */
public final class WarningLog {
    private static final String TAG = "WarningLog";

    private WarningLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
