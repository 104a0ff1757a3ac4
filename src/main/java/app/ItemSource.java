package app;

/**
 * A source of items, handed to its listeners one at a time.
 */
public interface ItemSource {
    interface Listener {
        void onItem(Object item);
    }
}
