package o;

/**
 * Receives what a chain of format elements writes; an observer that does not support modes is
 * written to in Mode.DEFAULT.
 */
public interface FormatObserver {
    boolean supportsMode();

    void write(String text, Mode mode, Object target);
}
