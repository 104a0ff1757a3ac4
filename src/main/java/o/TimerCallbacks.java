package o;

/**
 * Callbacks of an AnimationTimer.
 */
public final class TimerCallbacks {
    private TimerCallbacks() {
    }

    /** Set on an AnimationTimer through setListener. */
    public interface Listener {
    }
}
