package o;

/**
 * Callback with a resolved flag and a token string.
 */
public interface ResultCallback {

    void onResult(boolean isResolved, String jwt);
}
