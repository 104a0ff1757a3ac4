package o;

/**
 * Lookup of items; AnimatedVisibilityListener listens to it.
 */
public final class ItemLookup {
    private ItemLookup() {
    }

    /** Told of each item found. */
    public interface Listener {
        void onItem(Object item);
    }
}
