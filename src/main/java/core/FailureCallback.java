package core;

/**
 * Told when an operation fails, with no cause handed on (the React callbacks answer the script
 * with a plain result).
 */
public interface FailureCallback {
    void onFailure();
}
