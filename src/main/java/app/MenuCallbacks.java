package app;

/**
 * Callbacks of a menu: one is told of each item it acts on.
 */
public interface MenuCallbacks {
    interface ItemCallback {
        void onItem(Object item);
    }
}
