package app;

/**
 * Logger with the trace, info, warn and debug calls that NoOpLogSink takes.
 */
public interface LogSink {
    void trace(String message, Object first, Object second);

    void info(String message);

    void info(String message, Object argument);

    void warn(String message, Object first, Object second);

    void warn(String message, Throwable t);

    void debug(String message);

    void debug(String message, Object argument);
}
