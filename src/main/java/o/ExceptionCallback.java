package o;

/**
 * Receives an exception raised by an operation.
 */
public interface ExceptionCallback {
    void invoke(Exception e);
}
