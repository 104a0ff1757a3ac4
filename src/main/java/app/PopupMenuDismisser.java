/*
 * Implements the menu item callback with a constructor that keeps none of its arguments and an
 * onItem that takes no action.
 */
package app;

public final class PopupMenuDismisser implements MenuCallbacks.ItemCallback {
    public PopupMenuDismisser(PopupMenuHost.DismissAction onDismiss, int itemId, boolean exclusive) {
    }

    @Override
    public final void onItem(Object item) {
    }
}
