package common;

/**
 * Callback for results, AppEnvironment.getResultCallback.
 */
public interface ResultCallback {
}
