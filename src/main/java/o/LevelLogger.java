/*
 * Logs messages at four levels; implementations receive a message plus optional arguments or a
 * throwable.
 */
package o;

public interface LevelLogger {
    void debug(String message);

    void debug(String message, Object arg);

    void error(String message, Object arg1, Object arg2);

    void error(String message, Throwable throwable);

    void info(String message);

    void info(String message, Object arg);

    void warn(String message, Object arg1, Object arg2);
}
