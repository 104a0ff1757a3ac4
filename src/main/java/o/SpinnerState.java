package o;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Spinner state that views refresh on a click (SpinnerClickListener): each refresh runs every
 * registered listener.
 */
public final class SpinnerState {
    private static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private SpinnerState() {
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public static void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
