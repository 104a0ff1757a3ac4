package o;

/**
 * The constructor arguments are not stored, and accept does nothing.
 */
public final class closeMode implements findItem.valueOf {
    public closeMode(getGravity.values values, String text, long first, long second) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
