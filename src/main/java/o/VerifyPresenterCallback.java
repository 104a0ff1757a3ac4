/*
 * Callbacks for verification outcomes: success, failure, retry, timeout, state change and close.
 */
package o;

public interface VerifyPresenterCallback {
    void close();

    void onFailure();

    void onRetry();

    void onStateChanged(VerificationState state);

    void onSuccess();

    void onTimeout();
}
