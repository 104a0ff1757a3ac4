package common;

import android.util.Log;

import com.clevertap.android.sdk.pushnotification.PushConstants;

/**
 * Debug log of the outcome of turning a push message into a bundle.
 */
final class PushParseLog {
    private PushParseLog() {
    }

    static void success() {
        Log.d(PushConstants.LOG_TAG, "push message read into a bundle");
    }

    static void failure() {
        Log.d(PushConstants.LOG_TAG, "push message could not be read");
    }
}
