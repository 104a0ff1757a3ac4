package o;

/**
 * The menu result listener shape that {@link IgnoringResultListener} fills.
 */
public final class MenuCallbacks {
    private MenuCallbacks() {
    }

    public interface ResultListener {
        void onResult(Object result);
    }
}
