/*
 * Builds a table, once at class load, from LogLevel ordinals to the case numbers 1 to 5 used by
 * ConvivaLogger's switches. Each assignment is guarded by catching NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0, which falls to the default branch.
 */
package o;

import com.conviva.api.SystemSettings.LogLevel;

// maps log level ordinals to the switch cases used by the logger
class LogLevelMap {

    static final int[] ordinals;

    static {
        // Sized by the enum's constants at run time, so any ordinal indexes safely and unassigned
        // slots stay 0.
        int[] iArr = new int[LogLevel.values().length];
        ordinals = iArr;
        try {
            iArr[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinals[LogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinals[LogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinals[LogLevel.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
