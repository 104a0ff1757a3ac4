package o;

/**
 * Handlers of a result; AnimateToVisibilityListener is one.
 */
public final class ResultHandlers {
    private ResultHandlers() {
    }

    /** Told of each result. */
    public interface Listener {
        void onResult(Object result);
    }
}
