package o;

/**
 * Holder of the gravity parameters handed to AnimateToVisibilityListener.
 */
public final class GravityHolder {
    private GravityHolder() {
    }

    /** Gravity parameters. */
    public static final class Params {
    }
}
