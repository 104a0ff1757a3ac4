package common;

/**
 * Callback types passed to a request's caller.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /** Receives the result of a request. */
    public interface ResultListener {
        void onResult(Object result);
    }
}
