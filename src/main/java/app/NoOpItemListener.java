/*
 * Listener that takes an entry at construction and ignores every item it receives.
 */
package app;

public final class NoOpItemListener implements ItemSource.Listener {
    public NoOpItemListener(ItemHost.Entry entry) {
    }

    @Override
    public final void onItem(Object item) {
    }
}
