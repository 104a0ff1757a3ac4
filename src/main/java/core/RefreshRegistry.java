package core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The inline widgets to refresh when the SDK's widgets change. Listeners are held weakly, so a
 * widget that is gone drops out on the next refresh.
 */
public class RefreshRegistry {
    private static final RefreshRegistry INSTANCE = new RefreshRegistry();
    private final List<WeakReference<RefreshListener>> listeners = new ArrayList<>();

    public static RefreshRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(WeakReference<RefreshListener> listener) {
        listeners.add(listener);
    }

    /** Refreshes every live widget, on the caller's thread. */
    public void refreshAll() {
        List<RefreshListener> live = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<RefreshListener>> it = listeners.iterator();
            while (it.hasNext()) {
                RefreshListener listener = it.next().get();
                if (listener == null) {
                    it.remove();
                } else {
                    live.add(listener);
                }
            }
        }
        for (RefreshListener listener : live) {
            listener.onRefresh();
        }
    }
}
