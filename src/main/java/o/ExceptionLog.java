package o;

import android.util.Log;

public final class ExceptionLog {
    private ExceptionLog() {
    }

    /** Writes the exception to the log under the tag. */
    public static void logException(String tag, Exception exception) {
        Log.e(tag, String.valueOf(exception.getMessage()), exception);
    }
}
