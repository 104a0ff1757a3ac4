/*
 * Keeps one lazily made instance that holds two maps under its own lock: the last state set for
 * each key, and the watchers registered for it. setActive records the state, drops watchers whose
 * view has been collected, then calls the rest outside the lock. observe does not report the
 * current state, so a new watcher must read isActive itself.
 */
package internal;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The process's named switches and the views that watch them. A watcher is held through its view:
 * once the view is gone, it is dropped. Setting a switch tells its live watchers the new state.
 */
public class ToggleRegistry {
    public interface Observer {
        void onToggle(boolean active);
    }

    private static ToggleRegistry instance;
    private final Map<String, Boolean> states = new HashMap<>();
    /**
     * A key's list is created on its first observe and kept, even after pruning empties it.
     */
    private final Map<String, List<Entry>> observers = new HashMap<>();

    private static class Entry {
        final WeakReference<View> view;
        final Observer observer;

        Entry(View view, Observer observer) {
            this.view = new WeakReference<>(view);
            this.observer = observer;
        }
    }

    public static synchronized ToggleRegistry getInstance() {
        if (instance == null) instance = new ToggleRegistry();
        return instance;
    }

    public synchronized void observe(String key, View view, Observer observer) {
        List<Entry> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(key, list);
        }
        // There is no duplicate check: registering the same view and observer twice gives two
        // calls per change.
        list.add(new Entry(view, observer));
    }

    public synchronized boolean isActive(String key) {
        Boolean state = states.get(key);
        // A key that was never set reads as false.
        return state != null && state;
    }

    public void setActive(String key, boolean active) {
        List<Observer> live = new ArrayList<>();
        synchronized (this) {
            states.put(key, active);
            List<Entry> list = observers.get(key);
            // The state is stored even when no one watches the key yet.
            if (list == null) return;
            for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                // Only this key's list is pruned; stale entries under other keys wait for their
                // own setActive.
                if (entry.view.get() == null) {
                    it.remove();
                } else {
                    live.add(entry.observer);
                }
            }
        }
        // Observers are called after the lock is released. One that calls observe on the same key
        // therefore doesn't modify the list being iterated, and other threads aren't blocked
        // during callbacks.
        for (Observer observer : live) {
            observer.onToggle(active);
        }
    }
}
