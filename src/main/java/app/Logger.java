package app;

import android.util.Log;

/**
 * Shared log of the app package; priority follows android.util.Log (6 is ERROR).
 */
public final class Logger {
    public static final Companion logger = new Companion();

    private Logger() {
    }

    /** A screen's logger; it writes through the static log methods. */
    public Logger(Object owner) {
    }

    public static void log(String message) {
        Log.d("Logger", String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.e("Logger", String.valueOf(throwable.getMessage()), throwable);
    }

    /** A debug line of the app's log. */
    public static void debug(String message) {
        log(message);
    }

    /** A failure the owner caught, logged as an error. */
    public void error(Throwable throwable) {
        log(throwable);
    }

    public static final class Companion {
        private Companion() {
        }

        public void log(int priority, String tag, String message) {
            Log.println(priority, tag, String.valueOf(message));
        }
    }
}
