package o;

/**
 * The item listener shape that {@link ItemHandler} fills: each item handed to onItem.
 */
public final class ItemEvents {
    private ItemEvents() {
    }

    public interface ItemListener {
        void onItem(Object item);
    }
}
