package o;

import android.util.Log;

/**
 * The app's debug log: an instance logs under its owner's class name, the static calls under a
 * given tag or this class's name.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private final String tag;

    public AppLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public AppLogger(Object owner) {
        this(owner.getClass());
    }

    public void logError(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
