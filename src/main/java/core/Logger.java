package core;

import android.util.Log;

/**
 * The SDKs' log line writer: each line goes to the platform log at the level it is given
 * ({@link Log#INFO}, {@link Log#ERROR} ...), the short form at debug level.
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.println(Log.DEBUG, tag, String.valueOf(message));
    }

    public void log(int level, String tag, String message) {
        Log.println(level, tag, String.valueOf(message));
    }
}
