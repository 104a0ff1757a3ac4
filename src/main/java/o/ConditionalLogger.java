/*
 * Gates android.util.Log output behind an enabled flag, which starts false, and a minimum
 * priority, which starts at 2. println goes through log, which writes only when forced or when
 * isLoggable allows it.
 */
package o;

import android.util.Log;

public class ConditionalLogger implements LogSink {
    private boolean enabled = false;

    private int level = 2;

    public boolean isLoggable(int priority) {
        boolean loggable;
        // Both conditions must hold. For example, priority 4 against level 2 is loggable only
        // after setEnabled(true) has run.
        if (this.level <= priority && this.enabled) {
            loggable = true;
        } else {
            loggable = false;
        }
        return loggable;
    }

    public void info() {
        isLoggable(4);
    }

    @Override
    public void error() {
        isLoggable(6);
    }

    @Override
    public void logInfo(String tag, String message) {
        info();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Unboxes the argument, so passing a null Boolean throws here.
        this.enabled = enabled.booleanValue();
    }

    @Override
    public void println(int priority, String tag, String message) {
        log(priority, tag, message, false);
    }

    public void log(int priority, String tag, String message, boolean force) {
        if (force || isLoggable(priority))
            Log.println(priority, tag, message);
    }
}
