package common;

import android.content.Context;
import android.util.Log;

/** Logs what becomes of a refreshed push token (the chat server refusing or failing it). */
public class TokenLogger {
    private static final String TAG = "PushToken";

    private final Context context;

    public TokenLogger(Context context) {
        this.context = context;
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
