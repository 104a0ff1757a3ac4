/*
 * Adapts list-change events into a call to ListUpdateHandler.handleListUpdate, passing the stored
 * handler, items and context along with the old list; the latest list is not forwarded.
 */
package o;

import android.content.Context;

import java.util.List;

public final class ListChangeListener implements ListChangeCallback {
    public final ListUpdateHandler handler;
    public final Context context;
    public final List items;

    public ListChangeListener(ListUpdateHandler handler, List items, Context context) {
        this.handler = handler;
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onListChanged(List old, List latest) {
        ListUpdateHandler.handleListUpdate(
                this.handler,
                this.items,
                this.context,
                old);
    }
}
