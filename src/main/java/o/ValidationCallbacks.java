/*
 * Keeps one process-wide static list of Runnable listeners; onInvalid runs them on the caller's
 * thread, in the order they were added.
 */
package o;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where a failed validation is reported: each registered listener hears each failure.
 */
public final class ValidationCallbacks {
    private static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ValidationCallbacks() {
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public static void onInvalid() {
        // Iteration walks a snapshot, so listeners added or removed mid-run apply from the next
        // call; a listener that throws stops the rest.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
