package o;

/**
 * Gravity state whose values are handed to AnimatedVisibilityListener.
 */
public final class GravityState {
    private GravityState() {
    }

    /** Values of a gravity state. */
    public static final class Values {
    }
}
