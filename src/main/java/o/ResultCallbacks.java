package o;

/**
 * The callback shape that {@link IgnoringCallback} fills: one result handed to accept.
 */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public interface Callback {
        void accept(Object result);
    }
}
