package o;

/**
 * Outcome of a request to the SDK's server.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure();
}
