/*
 * Gates debug output on the static logLevel. A level above 0 enables the call-stack and exception
 * helpers, and a level above 4 enables the verbose helper. The default of 5 turns on both.
 */
package o;

public final class DebugTrace {
    public static int logLevel = 5;

    public static void logCallStack() {
        if (isEnabled()) {
            getLineNumber();
            getLineNumber();
        }
    }

    public static void logStackTrace(Exception exc) {
        if (isEnabled()) {
            exc.printStackTrace();
        }
    }

    public static void logVerbose() {
        if (isVerbose()) {
            getLineNumber();
        }
    }

    public static boolean isVerbose() {
        return logLevel > 4;
    }

    public static boolean isEnabled() {
        return logLevel > 0;
    }

    // Builds a "Class: method() [line] - " prefix describing the code that called the logging method
    private static String getLineNumber() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Index 0 is getLineNumber and index 1 is the DebugTrace helper that called it, so index 2
        // is that helper's caller. The simple name drops everything up to the last dot, so
        // a.b.Player becomes Player.
        String methodName = stackTrace[2].getMethodName();
        String className = stackTrace[2].getClassName();
        int lineNumber = stackTrace[2].getLineNumber();
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        return simpleName + ": " + methodName + "() [" + lineNumber + "] - ";
    }
}
