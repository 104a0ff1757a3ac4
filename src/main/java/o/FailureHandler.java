package o;

/**
 * Handles a failed task; the failure's exception is not passed on ({@link FailureForwardingListener}).
 */
public interface FailureHandler {
    void handleFailure();
}
