package o;

import android.content.Context;
import java.util.List;

/**
 * Updates its items when their list changes (see {@link ListChangeListener}).
 */
public abstract class ListUpdateHandler {
    public abstract void onListUpdate(List items, Context context, List old);

    public static void handleListUpdate(ListUpdateHandler handler, List items, Context context, List old) {
        handler.onListUpdate(items, context, old);
    }
}
