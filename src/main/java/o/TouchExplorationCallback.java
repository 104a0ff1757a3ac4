/*
 * Interface receiving an event code plus a listener for per-item results.
 */
package o;

public interface TouchExplorationCallback {
    void onEvent(int code, Listener listener);

    interface Listener {
        void onItem(int code, EventPayload.Item item);
    }
}
