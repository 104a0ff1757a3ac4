package o;

/**
 * Listener that ignores the items it receives.
 */
public final class ItemHandler implements ItemEvents.ItemListener {

    /**
     * The arguments are accepted but not stored.
     */
    public ItemHandler(ItemSources.ItemOptions itemOptions, Format format, ItemState state) {
    }

    @Override
    public final void onItem(Object item) {
    }
}
