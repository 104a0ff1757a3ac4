package o;

/**
 * The result callback shape that {@link GravityCallback} fills.
 */
public final class Results {
    private Results() {
    }

    public interface ResultCallback {
        void onResult(Object result);
    }
}
